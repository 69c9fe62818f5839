/*
 * Loads a promotion image into an ImageView through ImageLoader on each bind.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.detail.TitleItem;

/**
 * A view holder that shows the promotion image.
 */

public final class ImageViewHolder extends PromotionViewHolder {
    private final ImageView imageView;

    @Override
    public final void bind(Object item, int position) {
        TitleItem detailItem = (TitleItem) item;
        // The title is used as an address without a scheme. "https:" is prepended, so the title
        // must start with "//" to form a full URL.
        ImageLoader.getInstance(itemView.getContext()).displayImage("https:" + detailItem.title, imageView);
    }

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(PromotionResources.id.promote_img);
    }
}
