/*
 * Binds a coupon component's ad image into the sp_theme_template_ad image inside the item view. It
 * loads the formatted URL with https: prepended. Only that image is the click target: a tap logs a
 * label built from the item key and forwards the click.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shopapp.theme.item.CouponComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.webutil.Logger;

public final class SpThemeAdViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private ImageView imageView;

    public SpThemeAdViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        imageView = (ImageView) itemView.findViewById(R.id.sp_theme_template_ad);
        // The listener is on the inner image, so taps elsewhere in the row are not reported.
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        CouponComponentItem data = (CouponComponentItem) d;
        super.bind(data, position);
        String imageUrl = Logger.formatImageUrl(data.item.getImageUrl());

        ImageLoader.with(itemView.getContext()).load("https:" + imageUrl, imageView);
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }

}
