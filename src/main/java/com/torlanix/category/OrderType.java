/*
 * Lists the four sort orders a search can request, each pairing a request value with a string
 * resource id for its label, which getDisplayName looks up through the application context on each
 * call.
 */
package com.torlanix.category;

import com.torlanix.TorlaNixApp;
import com.torlanix.AppResources;

/**
 * Sort orders for search results.
 */

public enum OrderType implements SortOption {
    c("Correlation", AppResources.AppStringIds.search_order_c),
    n("Newest", AppResources.AppStringIds.search_order_n),
    h("PriceHighToLow", AppResources.AppStringIds.search_order_h),
    l("PriceLowToHigh", AppResources.AppStringIds.search_order_l);

    String mOrderType;
    private int mResourceId;

    OrderType(String s, int resourceId) {
        mOrderType = s;
        mResourceId = resourceId;
    }

    /**
     * Gives the constant name, such as "n", not the mOrderType value "Newest";
     * SearchCondition.toString prints orderBy this way.
     */
    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final String getOrderType() {
        return mOrderType;
    }

    @Override
    public final String getDisplayName() {
        return TorlaNixApp.getAppContext().getString(mResourceId);
    }

}
