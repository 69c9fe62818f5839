/*
 * Binds a recommended sale-page product card: the image (loaded by sale page id), the title, a
 * formatted and truncated price in the configured price colour, and a favorite toggle. An optional
 * ranking callback is told about each bind before the views are filled. A click anywhere on the
 * card logs a label built from the item key and then forwards the click to the shared listener.
 */
package com.torlanix.m.shophome;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.base.views.productinfo.ProductInfoSmallImageView;
import com.torlanix.shopapp.theme.item.SalePageComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.theme.TintHelper;

public final class ProductRcmdViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    /**
     * 商品圖
     */
    private ProductInfoSmallImageView productImage;

    /**
     * 商品標題
     */
    private TextView titleView;

    /**
     * 商品價錢
     */
    private TextView priceView;

    /**
     * 最愛按鈕
     */
    private FavoritePopBox favoriteBox;

    /**
     * Optional; when it is null, the bind notification is skipped.
     */
    private HomeRankingCallback listener3;

    public ProductRcmdViewHolder(View itemView, ItemClickListener listener, HomeRankingCallback listener3) {
        super(itemView, listener);

        ViewCompat.setElevation(this.itemView, 2.0F);

        /* Bind views */
        productImage = (ProductInfoSmallImageView) itemView.findViewById(R.id.vh_shop_home_sp_rcmd_pic);
        titleView = (TextView) itemView.findViewById(R.id.vh_shop_home_sp_rcmd_title);
        priceView = (TextView) itemView.findViewById(R.id.vh_shop_home_sp_rcmd_price);
        favoriteBox = (FavoritePopBox) itemView.findViewById(R.id.vh_shop_home_sp_rcmd_fav_btn);
        favoriteBox.setMode(0);
        this.listener3 = listener3;
        // The whole card is the click target; the favorite box sits inside it.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        SalePageComponentItem data = (SalePageComponentItem) d;
        super.bind(data, position);

        if (listener3 != null) {
            listener3.onBind(data, position);
        }

        // The loader is given the sale page id, not a URL string.
        ImageLoader.with(itemView.getContext()).load(data.getSalePageId(), productImage);

        titleView.setText(data.getTitle());
        String unit = TorlaNixApp.getAppContext().getString(R.string.dollar_sign);
        // The price is formatted with the price_format resource, cut at the index
        // StringUtils.indexAfterDigits returns for 6 digits, and prefixed with the currency unit
        // string.
        String priceWithoutUnit = String.format(
                itemView.getContext().getString(R.string.price_format), data.getPrice());
        int splitByDigits = StringUtils.indexAfterDigits(priceWithoutUnit, 6);
        String price = unit + StringUtils.truncate(priceWithoutUnit, splitByDigits, null);
        priceView.setText(price);

        // The theme's GlobalPriceColor is used when set; otherwise the base module's font_price
        // colour is used.
        TintHelper.setTextColorValue(priceView, ColorStyleHelper.getColorOrDefault("GlobalPriceColor",
                AppContextProxy.getInstance().getResources().getColor(com.torlanix.module.base.R.color.font_price)));

        // The favorite state is keyed by the item's favorite id and re-set on every bind, so a
        // recycled card does not keep the previous product's state.
        favoriteBox.setItemFavorite(data.getFavId(), false);
        favoriteBox.setFrom(
            favoriteBox.getContext().getString(R.string.ga_data_category_favorite_homepage));

    }

    @Override
    public void onClick(View v) {
        // Logging runs before the listener, so the label is recorded even if the listener
        // navigates away.
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }
}
