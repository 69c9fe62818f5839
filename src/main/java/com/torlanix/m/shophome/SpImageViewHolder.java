/*
 * Binds a navigation component's image into an ImageView that is the whole item view. It cancels
 * any load already tied to that view before starting the new one, then loads the formatted URL
 * with https: prepended. A click logs a fixed sp_image label rather than one built from the item
 * key.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shopapp.theme.item.NavigationComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.ab.item.DisplayItem;
import com.torlanix.webutil.Logger;

public final class SpImageViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private ImageView imageView;

    public SpImageViewHolder(ImageView itemView, ItemClickListener listener) {
        super(itemView, listener);
        imageView = itemView;
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        NavigationComponentItem data = (NavigationComponentItem) d;
        DisplayItem item = data.item;
        super.bind(data, position);
        String imageUrl = item.getImageUrl();

        // Clearing first stops an earlier request for a recycled holder from finishing into this
        // view after the new image.
        ImageLoader.with(imageView.getContext()).requestManager.clear(imageView);
        ImageLoader.with(imageView.getContext()).load("https:" + Logger.formatImageUrl(imageUrl), imageView);
    }

    @Override
    public void onClick(View v) {
        // The label is the same for every item of this type.
        AnalyticsTracker.trackLayoutTemplate(TorlaNixApp.getAppContext().getString(R.string.ga_label_sp_image));
        notifyItemClicked();
    }
}
