/*
 * Draws an open arrowhead in a single color: two stroked segments that meet at a point 14 pixels
 * to the right, centred vertically on the canvas clip area.
 */
package com.torlanix.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

public final class TriangleArrowDrawable extends Drawable {

    private int color;

    public TriangleArrowDrawable(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint p = new Paint();

        p.setColor(Color.TRANSPARENT);
        canvas.drawPaint(p);

        // A new Paint is set up on every draw as a 3-pixel anti-aliased stroke, so the path is
        // outlined, not filled.
        p.setStrokeWidth(3f);
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);

        // h is the clip's bottom edge. With h = 40 the points are left (0, 5), tip (14, 20) and
        // right (0, 35); with h = 20 the left y of 10 − 15 is clamped to 0.
        int h = canvas.getClipBounds().bottom;
        Point TopTriCenter = new Point(14, Math.max(h / 2, 0));
        Point TopTriLeft = new Point(0, Math.max(h / 2 - 15, 0));
        Point TopTriRight = new Point(0, Math.max(h / 2 + 15, 0));

        Path tri = new Path();
        tri.moveTo(TopTriLeft.x, TopTriLeft.y);
        tri.lineTo(TopTriCenter.x, TopTriCenter.y);
        tri.lineTo(TopTriRight.x, TopTriRight.y);

        canvas.drawPath(tri, p);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
