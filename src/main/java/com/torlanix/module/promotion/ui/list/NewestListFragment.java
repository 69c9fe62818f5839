/*
 * A tab list of promotions requested with the Newest list type and the "All" promotion type. Each
 * load after the first asks for the next PAGE_SIZE items, at offsets 50, 100 and so on.
 */
package com.torlanix.module.promotion.ui.list;

public class NewestListFragment extends PromotionDiscountListFragment {

    private int loadedCount = 0;

    @Override
    public void onStart() {
        super.onStart();

        // totalCount is 0 at the start, so this condition holds only for an empty adapter, for
        // example on the first start.
        if (this.adapter.getItemCount() == totalCount) {
            this.hasOffsetHost();

            loadDiscounts(PromotionListType.Newest.name(), initialOffset, false, "All");

            loadedCount = PAGE_SIZE;
        }


    }

    @Override
    public final void onLoadMore() {
        loadDiscounts(PromotionListType.Newest.name(), loadedCount, true, "All");
        loadedCount = loadedCount + PAGE_SIZE;
    }

    @Override
    public void onRefresh() {
        this.adapter.clearItems();
        loadDiscounts(PromotionListType.Newest.name(), initialOffset, false, "All");
        loadedCount = PAGE_SIZE;
    }


}
