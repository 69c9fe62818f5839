/*
 * Holds a coupon list row whose root view is a CouponItemView and exposes that view for binding.
 */
package com.torlanix.module.coupon.ui.list.holder;

import android.view.View;

import com.torlanix.module.coupon.ui.ticket.CouponItemView;

public final class CouponSummaryHolder extends BaseCouponHolder {

    public final CouponItemView summaryView;

    public CouponSummaryHolder(View itemView) {
        super(itemView);

        // The cast throws ClassCastException if the row view is not a CouponItemView.
        summaryView = (CouponItemView) itemView;
    }
}
