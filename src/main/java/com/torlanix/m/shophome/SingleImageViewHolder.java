/*
 * Binds a product-grid item's single ad image into an ImageView that is the whole item view. It
 * loads the template's image URL with https: prepended and without the formatting step other
 * holders apply. A click logs a label built from the item key and forwards the click.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shopapp.theme.item.ProductGridItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.ab.item.LayoutTemplateItem;

/**
 * 只有一張圖的單張版廣告
 */

public final class SingleImageViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private ImageView imageView;

    public SingleImageViewHolder(ImageView itemView, ItemClickListener listener) {
        super(itemView, listener);
        imageView = itemView;
        // The image itself is the click target, since it is the whole item view.
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        ProductGridItem data = (ProductGridItem) d;
        super.bind(data, position);

        LayoutTemplateItem item = data.item;
        String imageUrl = "https:" + item.getImageUrl();

        ImageLoader.with(itemView.getContext()).load(imageUrl, imageView);
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }
}
