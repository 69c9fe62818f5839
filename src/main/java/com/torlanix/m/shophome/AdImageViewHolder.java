/*
 * Binds a layout-component ad image into an ImageView that is itself the item view. It scales the
 * view's height from the screen width and the item's view type, falls back to a default drawable
 * when that height comes out zero, and then loads the formatted image URL. A click logs an
 * analytics label built from the inherited item's key, then forwards to the shared item listener.
 */
package com.torlanix.m.shophome;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shopapp.theme.item.LayoutComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.ab.item.DisplayItem;
import com.torlanix.webutil.Logger;

public final class AdImageViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private ImageView imageView;

    public AdImageViewHolder(ImageView itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.imageView = itemView;
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        LayoutComponentItem data = (LayoutComponentItem) d;
        super.bind(data, position);

        DisplayItem displayItem = data.item;

        /* scale the height to the screen width */
        float cropRatio = 640.0f / displayItem.getViewType();
        // The height is screen width × viewType / 640. For example, viewType 320 on a 1080 px
        // screen gives a crop ratio of 2.0 and a height of 540. A viewType of 0 makes the float
        // ratio infinite, so the height rounds to 0 and the else branch runs.
        int newHeight = Math.round(Logger.getScreenWidth() / cropRatio);

        imageView.setVisibility(View.VISIBLE);
        String imageUrl = Logger.formatImageUrl(displayItem.getImageUrl());
        if (newHeight != 0) {
            imageView.getLayoutParams().height = newHeight;
        } else {
            // With no usable ratio, the default drawable's intrinsic height sizes the view, so it
            // still takes up space before the remote image arrives.
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.bg_default));
            newHeight = imageView.getDrawable().getIntrinsicHeight();
            imageView.getLayoutParams().height = newHeight;
        }
        ImageLoader.with(itemView.getContext()).load("https:" + imageUrl, imageView);

        /* set View's Tag */
        imageView.setTag(displayItem);
    }

    @Override
    public void onClick(View v) {
        // Logging happens before notifying, so the label is recorded even if the listener changes
        // screens.
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }

}
