/*
 * Callback that receives the SortOption a user chose, such as a SortOrder value.
 */
package com.torlanix.category;

public interface OnSortOptionSelectedListener {

	public void onSortOptionSelected(SortOption so);
}
