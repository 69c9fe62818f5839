/*
 * A tab list of promotions requested with the ComingToEnd list type and the "All" promotion type.
 * It pages PAGE_SIZE items at a time, so successive loads use offsets 0, 50, 100 and so on.
 */
package com.torlanix.module.promotion.ui.list;

public class ComingToEndListFragment extends PromotionDiscountListFragment {

    private int loadedCount = 0;

    @Override
    public void onStart() {
        super.onStart();

        // totalCount starts at 0, so this first load runs only while the adapter is still empty. A
        // list that already holds rows is not fetched again on restart.
        if (this.adapter.getItemCount() == totalCount) {
            this.hasOffsetHost();

            loadDiscounts(PromotionListType.ComingToEnd.name(), initialOffset, false, "All");

            loadedCount = PAGE_SIZE;
        }

    }

    @Override
    public final void onLoadMore() {
        loadDiscounts(PromotionListType.ComingToEnd.name(), loadedCount, true, "All");
        loadedCount = loadedCount + PAGE_SIZE;
    }

    @Override
    public void onRefresh() {
        this.adapter.clearItems();
        loadDiscounts(PromotionListType.ComingToEnd.name(), initialOffset, false, "All");
        loadedCount = PAGE_SIZE;
    }
}
