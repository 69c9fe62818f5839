/*
 * Exposes a hot-sale ranking entry as a theme row with view type 1010 that also feeds product-info
 * views. The title, prices and id are read from the item's ranking on each call.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.SaleRankingItem;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.shopapp.theme.component.RankingComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class SaleRankingThemeItem implements ProductInfoData, ThemeItem {
    public SaleRankingItem item;
    private RankingComponent component;
    private String key;

    public SaleRankingThemeItem(SaleRankingItem rankingItem, RankingComponent rankingComponent) {
        this.item = rankingItem;
        this.component = rankingComponent;
        // The key is copied from the ranking component when the row is built, so it does not
        // follow later component changes.
        this.key = rankingComponent.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getTitle() {
        // All product-info getters read the HotSaleRanking_ fields of the ranking, not a sale-page
        // object.
        return this.item.ranking.HotSaleRanking_SalePageTitle;
    }

    @Override
    public final Double getPrice() {
        return this.item.ranking.HotSaleRanking_Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return this.item.ranking.HotSaleRanking_SuggestPrice;
    }

    @Override
    public final int getFavId() {
        // The cast converts the ranking's sale-page id to int, so any part outside int's range or
        // precision is lost.
        return (int) this.item.ranking.HotSaleRanking_SalePageId;
    }

    @Override
    public final ThemeComponent getComponent() {
        return this.component;
    }

    @Override
    public final DisplayItem getData() {
        return this.item;
    }

    @Override
    public final int getViewType() {
        return 1010;
    }
}
