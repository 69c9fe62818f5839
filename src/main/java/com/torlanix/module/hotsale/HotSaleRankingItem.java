/*
 * Adapts one ranking entry to the product info interface by reading its fields on each call. It
 * keeps no state beyond the wrapped entry.
 */
package com.torlanix.module.hotsale;

import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.module.base.views.productinfo.ProductInfoData;

public class HotSaleRankingItem implements ProductInfoData {

    /**
     * Package-private so the view holder can read the picture URL directly.
     */
    SaleRankingData data;

    public HotSaleRankingItem(SaleRankingData data) {
        this.data = data;
    }

    @Override
    public final String getTitle() {
        return data.HotSaleRanking_SalePageTitle;
    }

    @Override
    public final Double getPrice() {
        return data.HotSaleRanking_Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return data.HotSaleRanking_SuggestPrice;
    }

    @Override
    public final int getFavId() {
        // The page id is narrowed to int, so values outside the int range change on the way.
        return (int) data.HotSaleRanking_SalePageId;
    }
}
