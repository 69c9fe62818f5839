/*
 * Cuts a bitmap into a top image and a bottom image at a given row.
 */
package com.torlanix.ui.flipclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class BitmapSplitter {
	/**
	 * Both outputs are segmentWidth by splitHeight, and the bottom source runs from splitHeight to
	 * the full height. With height 101 and splitHeight 50, its 51 rows are scaled into 50.
	 */
	public static Bitmap[] splitBitmap(Bitmap bitmap, int splitHeight, int segmentWidth) {
		Bitmap[] segments = new Bitmap[2];
		
		segments[0] = Bitmap.createBitmap(segmentWidth, splitHeight, Bitmap.Config.ARGB_8888);
		segments[1] = Bitmap.createBitmap(segmentWidth, splitHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas1 = new Canvas(segments[0]);
		Canvas canvas2 = new Canvas(segments[1]);
		
		Rect topSideRect = new Rect(0, 0, segmentWidth, splitHeight);
		Rect bottomSideRect = new Rect(0, splitHeight, segmentWidth, bitmap.getHeight());
		Rect dstSize = new Rect(0, 0, segmentWidth, splitHeight);
		
		canvas1.drawBitmap(bitmap, topSideRect, dstSize, null);
		canvas2.drawBitmap(bitmap, bottomSideRect, dstSize, null);
		// The input is recycled here, so callers must not draw it afterwards.
		bitmap.recycle();
		
		return segments;
	}
}
