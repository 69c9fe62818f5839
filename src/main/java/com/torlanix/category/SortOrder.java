/*
 * Lists the built-in sort orders, each pairing an order type string with a string resource for its
 * label.
 */
package com.torlanix.category;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;

public enum SortOrder implements SortOption {
	c("Curator", R.string.salepage_order_c),
	n("Newest", R.string.search_order_n),
	s("Sales", R.string.salepage_order_s),
	p("PageView", R.string.salepage_order_p),
	h("PriceHighToLow", R.string.search_order_h),
	l("PriceLowToHigh", R.string.search_order_l),;

	private SortOrder(String orderType, int resourceId) {
		this.mOrderType = orderType;
		this.mResourceId = resourceId;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public String getOrderType() {
		return this.mOrderType;
	}

	@Override
    public String getDisplayName() {
		// The label is resolved through the app context on every call, so it follows the current
		// resources.
		return TorlaNixApp.getAppContext().getString(this.mResourceId);
	}

	public String mOrderType;
	private int mResourceId;

	/**
	 * Does a linear scan for an exact match, so "Sales" gives s. An unknown or null order type
	 * gives null.
	 */
	public static SortOption fromOrderType(String orderType) {
		for (SortOrder so : SortOrder.values()) {
			if (so.getOrderType().equals(orderType)) {
				return so;
			}
		}
		return null;
	}
}
