/*
 * Image pager adapter whose page images are built as AspectRatioImageView instances sized from a
 * given width and height, stretched to the parent's full width.
 */
package com.torlanix.shophome;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.shopapp.theme.view.ImagePagerAdapter;
import com.torlanix.ui.AspectRatioImageView;

import java.util.List;

public final class ThemeImageListView extends ImagePagerAdapter {

	private int imageWidth;
	private int imageHeight;

	public ThemeImageListView(Context context, List<String> listData , int imageWidth, int imageHeight) {
		super(context, listData);
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	@Override
	public final ImageView createImageView() {
		// Uses the context field inherited from ImagePagerAdapter; every page image receives the
		// same imageWidth and imageHeight.
		ImageView image = new AspectRatioImageView(context, imageWidth, imageHeight);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return image;
	}
}
