/*
 * A sort choice: an order type string, which SortOrder.fromOrderType matches, and a name to
 * display.
 */
package com.torlanix.category;

public interface SortOption {

	public abstract String getOrderType();
	public abstract String getDisplayName();
	public abstract String toString();
}
