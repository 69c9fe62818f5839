/*
 * Maps page kinds to string resource ids and formats the referenced text with caller-supplied
 * arguments.
 */
package com.torlanix.module.base.navigator;

import android.content.Context;
import app.module.base.res.ResourceStyleable;

public enum PageWording {

    /**
     * Id 0 names no resource, so calling format on NONE makes getString throw
     * Resources.NotFoundException.
     */
    NONE(0),

    BuyExtra(ResourceStyleable.string.ec_buyextra_zone),

    Category(ResourceStyleable.string.ec_category),

    History(ResourceStyleable.string.ec_history),

    HomeRecommendSalePage(ResourceStyleable.string.ec_home_recommand_salepage),

    HomeHotSalePage(ResourceStyleable.string.ec_home_hot_salepage),

    ProductHotSale(ResourceStyleable.string.ec_productpage_hotsale),

    /**
     * Shares ProductHotSale's resource, so both produce the same text.
     */
    CmsHomeProduct(ResourceStyleable.string.ec_productpage_hotsale);

    private int mWording;

    PageWording(int wordingRes) {
        this.mWording = wordingRes;
    }

    /**
     * 以傳入的參數格式化文字資源
     * @param args 傳入的參數
     */
    public final String format(Context context, String... args) {
        // Each arg fills a placeholder in order: the text "%s items" with args "3" gives "3
        // items".
        return String.format(context.getString(mWording), args);
    }
}
