/*
 * Shows one product from a theme list as an image, a title and a price, and reports taps on it.
 * The constructor looks up the three views once and sets this holder as the click listener for the
 * whole row. bind casts the generic theme item to product data, passes it to the base holder, and
 * fills the views from the item's layout template. A tap sends an analytics label built from the
 * inherited item's key, then notifies the base holder's click listener, so bind must run before
 * any click.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter.ThemeViewHolder;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.shopapp.theme.item.ThemeProductItemData;

public final class ThemeProductViewHolder extends ThemeViewHolder implements View.OnClickListener {

    private ImageView productImage;
    private TextView titleView;
    private TextView priceView;

    public ThemeProductViewHolder(View itemView, ItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        // The whole row is the click target, so a tap anywhere on the card reaches onClick.
        itemView.setOnClickListener(this);
        productImage = (ImageView) itemView.findViewById(R.id.vh_shop_home_sp_theme_pd_img);
        titleView = (TextView) itemView.findViewById(R.id.vh_shop_home_sp_theme_pd_title);
        priceView = (TextView) itemView.findViewById(R.id.vh_shop_home_sp_theme_pd_price);
    }

    @Override
    public void bind(ThemeItem item, int position) {
        // The cast throws ClassCastException if the adapter routes any other ThemeItem subtype to
        // this holder.
        ThemeProductItemData layoutData = (ThemeProductItemData) item;
        super.bind(layoutData, position);

        LayoutTemplateItem templateItem = layoutData.item;

        ImageLoader.getInstance(itemView.getContext()).displayImage("https:" + templateItem.getImageUrl(), productImage);
        titleView.setText(templateItem.template.Title);
        // The template's price is passed as the single argument to the dollar-sign format string
        // resource.
        priceView.setText(String.format(itemView.getContext().getString(R.string.price_format_with_dollar_sign), templateItem.template.Price));
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }
}
