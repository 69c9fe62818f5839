/*
 * Adapts a sale-ranking record, paired with its rank, into a display item whose payload is the
 * record and whose image is the ranking picture URL.
 */
package com.torlanix.ab.item;

import com.torlanix.data.model.ranking.SaleRankingData;

public final class SaleRankingItem<T extends SaleRankingData> implements DisplayItem {
    public SaleRankingData ranking;
    /**
     * Not part of getData's result, so callers read the rank from this field.
     */
    public int rank;

    public SaleRankingItem(T ranking, int rank) {
        this.ranking = ranking;
        this.rank = rank;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        return ranking.HotSaleRanking_PicUrl;
    }

    @Override
    public final Object getData() {
        return ranking;
    }
}
