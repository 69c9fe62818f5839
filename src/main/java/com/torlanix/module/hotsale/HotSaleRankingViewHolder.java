/*
 * Binds one ranking row. It loads the picture, fills the title-and-price layout, and shows a rank
 * computed from the adapter position. The constructor looks up the child views once, and bind
 * reuses them for every item. For that reason each visibility and text size is set on both
 * branches, which clears any value left behind by a recycled row.
 */
package com.torlanix.module.hotsale;

import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.module.base.views.productinfo.ProductInfoTitleAndPriceLayout;

public class HotSaleRankingViewHolder extends ItemViewHolder {

    private ImageView itemImage;
    private ImageView rankImage;
    private TextView topText;
    private TextView rankingText;
    private ProductInfoTitleAndPriceLayout infoLayout;

    @Override
    public final void bind(Object object, int position) {
        HotSaleRankingItem data = (HotSaleRankingItem) object;

        ImageLoader.with(itemView.getContext())
                .load("https:" + data.data.HotSaleRanking_PicUrl, itemImage);

        infoLayout.setData(data);
        infoLayout.setFrom(itemView.getResources().getString(CouponOnlineUseContract.StringResources.ga_data_category_favorite_hot_sale));

        // Position 0 shows rank 1, position 9 shows rank 10, and so on.
        int rankNumebr = position + 1;

        rankingText.setText(Integer.toString(rankNumebr));

        // only the first item shows the rank icon
        if (rankNumebr == 1) {
            rankImage.setVisibility(View.VISIBLE);
        } else {
            rankImage.setVisibility(View.INVISIBLE);
        }

        // Three-digit ranks use the smaller size. Position 99 gives rank 100, which gets 24dip,
        // while rank 99 still gets 30dip.
        if (rankNumebr > 99) {
            rankingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        } else {
            rankingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }
    }

    public HotSaleRankingViewHolder(View itemView){
        super(itemView);
        // ViewCompat does nothing on platform versions without elevation support instead of
        // failing there.
        ViewCompat.setElevation(itemView, 2.0f);

        itemImage = (ImageView) itemView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_rank_item_img);
        rankImage = (ImageView) itemView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_rank_img);
        topText = (TextView) itemView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_item_top_txt);
        rankingText = (TextView) itemView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_item_ranking);
        infoLayout = (ProductInfoTitleAndPriceLayout) itemView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_rank_info_layout);

        // Sets a 12dp inner padding on the title-and-price block once per holder, not on every
        // bind.
        infoLayout.setLayoutPaddingByDp(12);

    }

}
