/*
 * Names the shop pager's pages and looks up the info-module title in the shared title map, keyed
 * by the enum constant's name, returning an empty string when no title is set.
 */
package com.torlanix.shopapp;

import com.torlanix.AppConstants;

public final class ShopInfoHelper {

    ShopPagerAdapter pagerAdapter;

    public static enum ShopPage {
        Home,
        SalePageList,
        HotSaleRanking,
        InfoModule,
        FacebookPage,
        Location,
        PromotionList
    }

    public static final String getInfoModuleTitle() {
        String title = AppConstants.pageTitles.get(ShopPage.InfoModule.name());
        return title == null ? "" : title;
    }
}
