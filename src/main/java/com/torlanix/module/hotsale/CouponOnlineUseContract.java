package com.torlanix.module.hotsale;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class CouponOnlineUseContract {
    public static final class DimenResources {
        public static final int shop_home_top_margin = R.dimen.shop_home_top_margin;
        public static final int small_margin_bottom = R.dimen.small_margin_bottom;
        public static final int small_margin_left = R.dimen.small_margin_left;
        public static final int small_margin_right = R.dimen.small_margin_right;
    }

    public static final class IdResources {
        public static final int hot_sale_empty_img = R.id.hot_sale_empty_img;
        public static final int hot_sale_item_ranking = R.id.hot_sale_item_ranking;
        public static final int hot_sale_item_top_txt = R.id.hot_sale_item_top_txt;
        public static final int hot_sale_rank_img = R.id.hot_sale_rank_img;
        public static final int hot_sale_rank_info_layout = R.id.hot_sale_rank_info_layout;
        public static final int hot_sale_rank_item_img = R.id.hot_sale_rank_item_img;
        public static final int hot_sale_ranking_recyclerview = R.id.hot_sale_ranking_recyclerview;
    }

    public static final class LayoutResources {
        public static final int hot_sale_ranking_item = R.layout.hot_sale_ranking_item;
        public static final int hotsale_ranking_period_layout = R.layout.hotsale_ranking_period_layout;
    }

    public static final class StringResources {
        public static final int ga_data_category_favorite_hot_sale = R.string.ga_data_category_favorite_hot_sale;
        public static final int ga_shop_hot_sale_ranking = R.string.ga_shop_hot_sale_ranking;
        public static final int ranking_mall_home_title = R.string.ranking_mall_home_title;
    }
}
