/*
 * Creates the page views for an image pager. The base adapter keeps the context and the image
 * list, and this subclass only decides how each page's ImageView is built.
 */
package com.torlanix.module.infomodule.ui.detail.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlanix.shopapp.theme.view.ImagePagerAdapter;

import java.util.List;

public final class DetailImageAdapter extends ImagePagerAdapter {
    public DetailImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public ImageView createImageView() {
        ImageView imageView = new ImageView(this.context);
        // FIT_CENTER scales each image to fit entirely inside the page while keeping its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
