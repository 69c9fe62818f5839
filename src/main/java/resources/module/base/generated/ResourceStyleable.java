/*
 * Mirrors some of the app's R ids in this package, grouped by kind: colours, view ids, layouts,
 * one string and two styleables. Each field holds the R value of the same name, so renaming or
 * removing a resource means changing the matching line here as well. The Styleable int[] fields
 * are the attribute lists passed to obtainStyledAttributes. Each int field named array_attribute
 * is that attribute's index in the matching array.
 */
package resources.module.base.generated;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int btn_item_fav = R.color.btn_item_fav;
        public static final int btn_item_fav_selected = R.color.btn_item_fav_selected;
        public static final int font_price = R.color.font_price;
    }

    public static final class Id {
        public static final int product_info_fav_chkbox = R.id.product_info_fav_chkbox;
        public static final int product_info_image_indicator = R.id.product_info_image_indicator;
        public static final int product_info_image_soldout = R.id.product_info_image_soldout;
        public static final int product_info_image_view_pager = R.id.product_info_image_view_pager;
        public static final int product_info_img = R.id.product_info_img;
        public static final int product_info_price = R.id.product_info_price;
        public static final int product_info_suggest_price = R.id.product_info_suggest_price;
        public static final int product_info_text_layout = R.id.product_info_text_layout;
        public static final int product_info_title = R.id.product_info_title;
    }

    public static final class Layout {
        public static final int product_info_image_pager_view = R.layout.product_info_image_pager_view;
        public static final int product_info_image_view = R.layout.product_info_image_view;
        public static final int product_info_title_and_price_layout = R.layout.product_info_title_and_price_layout;
    }

    public static final class StringRes {
        public static final int salepage_sale_out = R.string.salepage_sale_out;
    }

    /**
     * The arrays are the same references R holds. An index such as NyProductInfo_npiTitleColor is
     * valid only in a TypedArray obtained with NyProductInfo, not with NyProductInfoSoldOut.
     */
    public static final class Styleable {
        public static final int[] NyProductInfo = R.styleable.NyProductInfo;
        public static final int[] NyProductInfoSoldOut = R.styleable.NyProductInfoSoldOut;
        /**
         * This one indexes NyProductInfoSoldOut's array; the fields after it index
         * NyProductInfo's.
         */
        public static final int NyProductInfoSoldOut_npisoTextSize = R.styleable.NyProductInfoSoldOut_npisoTextSize;
        public static final int NyProductInfo_npiFavColor = R.styleable.NyProductInfo_npiFavColor;
        public static final int NyProductInfo_npiPriceColor = R.styleable.NyProductInfo_npiPriceColor;
        public static final int NyProductInfo_npiPriceTextSize = R.styleable.NyProductInfo_npiPriceTextSize;
        public static final int NyProductInfo_npiSuggestPriceColor = R.styleable.NyProductInfo_npiSuggestPriceColor;
        public static final int NyProductInfo_npiSuggestPriceTextSize = R.styleable.NyProductInfo_npiSuggestPriceTextSize;
        public static final int NyProductInfo_npiTitleColor = R.styleable.NyProductInfo_npiTitleColor;
        public static final int NyProductInfo_npiTitleMaxLines = R.styleable.NyProductInfo_npiTitleMaxLines;
        public static final int NyProductInfo_npiTitleTextSize = R.styleable.NyProductInfo_npiTitleTextSize;
    }
}
