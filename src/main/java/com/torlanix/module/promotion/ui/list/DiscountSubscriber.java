package com.torlanix.module.promotion.ui.list;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Turns each emitted object into a PromotionDiscount for the callback. Errors stop the refresh
 * spinner and are then handled by ErrorSubscriber.
 */
final class DiscountSubscriber extends ErrorSubscriber {
    final PromotionDiscountListFragment fragment;
    final DiscountCallback callback;

    DiscountSubscriber(PromotionDiscountListFragment fragment,
                       DiscountCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        fragment.stopRefreshing();
        super.onError(e);
    }

    @Override
    public final void onNext(final Object object) {
        // The stream is expected to emit only PromotionDiscount, and anything else throws
        // ClassCastException here.
        PromotionDiscount discount = (PromotionDiscount) object;
        if (this.callback != null) {
            this.callback.onDiscountLoaded(discount);
        }
    }
}
