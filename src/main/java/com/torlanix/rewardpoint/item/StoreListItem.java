/*
 * Holds display values for a store list row: title, subtitle, date bounds, summary, the sale
 * stores and a click action; it reports view type 0.
 */
package com.torlanix.rewardpoint.item;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

public final class StoreListItem implements RewardPointItem {
    String titleText;
    String dateStart;
    String dateEnd;
    public Runnable onClickAction;
    ArrayList<RewardPointStoreList> storeLists;
    String summaryText;
    String subtitleText;

    /**
     * Arguments are stored under other field names: title to titleText, subtitle to subtitleText,
     * summary to summaryText.
     */
    public StoreListItem(String title, String subtitle, String dateStart,String dateEnd, String summary,
        ArrayList<RewardPointStoreList> saleStoreList,  Runnable onClickAction) {
        titleText = title;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        subtitleText = subtitle;
        summaryText = summary;
        storeLists = saleStoreList;
        this.onClickAction = onClickAction;
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
