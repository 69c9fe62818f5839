/*
 * Binds one hot-sale ranking entry: the product picture, the rank number, a badge image shown only
 * for rank 1, and the title-and-price layout. The holder takes both the shared item click listener
 * and an optional ranking callback, which is told about each bind before the views are filled. A
 * click anywhere on the card logs a fixed hot-sale analytics label and forwards the click.
 */
package com.torlanix.m.shophome;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.productinfo.ProductInfoTitleAndPriceLayout;
import com.torlanix.shopapp.theme.item.SaleRankingThemeItem;
import com.torlanix.shopapp.theme.item.ThemeItem;

public final class HotSaleRankViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    /**
     * 排名圖
     */
    private ImageView rankImage;

    /**
     * 排名文字
     */
    private TextView rankText;

    /**
     * 商品圖
     */
    private ImageView itemImage;

    /**
     * 商品資訊容器 (商品標題文字和商品價錢容器)
     */
    private ProductInfoTitleAndPriceLayout titleAndPrice;

    /**
     * Optional callback; when it is null, bind simply skips the bind notification.
     */
    private HomeRankingCallback listener2;

    public HotSaleRankViewHolder(View itemView, ItemClickListener listener, HomeRankingCallback listener2) {
        super(itemView, listener);
        // ViewCompat applies the card shadow elevation where the platform supports it.
        ViewCompat.setElevation(this.itemView, 2.0F);
        itemView.setOnClickListener(this);
        /* Bind views */
        rankImage = (ImageView) itemView.findViewById(R.id.vh_shop_home_hot_sale_rank_img);
        rankText = (TextView) itemView.findViewById(R.id.vh_shop_home_hot_sale_ranking);
        itemImage = (ImageView) itemView.findViewById(R.id.vh_shop_home_hot_sale_rank_item_img);
        titleAndPrice = (ProductInfoTitleAndPriceLayout) itemView.findViewById(R.id.vh_shop_home_hot_sale_rank_info_layout);
        // The inner info layout gets 12 dp padding once, since every bind reuses the same layout.
        titleAndPrice.setLayoutPaddingByDp(12);
        this.listener2 = listener2;
    }

    @Override
    public void bind(ThemeItem d, int position) {
        // The adapter must pass a SaleRankingThemeItem here, or the cast throws
        // ClassCastException.
        SaleRankingThemeItem data = (SaleRankingThemeItem) d;
        super.bind(data, position);

        // The callback runs before any view is filled, so it sees the item but not the rendered
        // row.
        if (listener2 != null) {
            listener2.onBind(data, position);
        }

        SaleRankingData hotSaleData = data.item.ranking;

        ImageLoader.with(itemView.getContext()).load("https:" + hotSaleData.HotSaleRanking_PicUrl, itemImage);
        // Both branches are needed because holders are recycled. INVISIBLE rather than GONE keeps
        // the badge's space, so rank text and image line up across rows.
        if (data.item.rank == 1) {
            rankImage.setVisibility(View.VISIBLE);
        } else {
            rankImage.setVisibility(View.INVISIBLE);
        }

        // The rank is converted to a String because setText(int) would treat the number as a
        // resource id.
        rankText.setText(Integer.toString(data.item.rank));
        titleAndPrice.setData(data);
        // Marks the homepage as the source category for favorites set from this layout.
        titleAndPrice.setFrom(TorlaNixApp.getAppContext().getString(R.string.ga_data_category_favorite_homepage));
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackLayoutTemplate(TorlaNixApp.getAppContext().getString(R.string.ga_label_hot_sale_sale_page));
        notifyItemClicked();
    }

}
