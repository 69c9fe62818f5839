/*
 * A tab list for member-tier loyalty promotions. It uses the same paging scheme as the Newest and
 * ComingToEnd tabs and differs only in the promotion type it requests.
 */
package com.torlanix.module.promotion.ui.list;

import com.torlanix.promotion.PromotionType;

public class CrmLoyaltyListFragment extends PromotionDiscountListFragment {

    /**
     * The offset for the next page. PAGE_SIZE is set after the first load so that onLoadMore starts
     * at item 50.
     */
    private int loadedCount = 0;

    @Override
    public void onStart() {
        super.onStart();

        // With totalCount at 0, this load runs only while the adapter holds no rows, so returning
        // to a filled tab does not refetch.
        if (this.adapter.getItemCount() == totalCount) {
            this.hasOffsetHost();

            // The list type is Newest. This tab differs from NewestListFragment only by passing
            // CrmMemberTierTotalPrice instead of "All" as the promotion type.
            loadDiscounts(PromotionListType.Newest.name(), initialOffset, false,
                    PromotionType.CrmMemberTierTotalPrice.name());

            loadedCount = PAGE_SIZE;
        }
    }

    @Override
    public final void onLoadMore() {
        loadDiscounts(PromotionListType.Newest.name(), loadedCount, true,
                PromotionType.CrmMemberTierTotalPrice.name());
        loadedCount = loadedCount + PAGE_SIZE;
    }

    @Override
    public void onRefresh() {
        this.adapter.clearItems();
        loadDiscounts(PromotionListType.Newest.name(), initialOffset, false,
                PromotionType.CrmMemberTierTotalPrice.name());
        loadedCount = PAGE_SIZE;
    }
}
