/*
 * Holds a coupon list row whose root view is an AvailableCouponView and exposes that view for
 * binding.
 */
package com.torlanix.module.coupon.ui.list.holder;

import android.view.View;

import com.torlanix.module.coupon.ui.ticket.AvailableCouponView;

public final class CouponDetailHolder extends BaseCouponHolder {

    public final AvailableCouponView detailView;

    public CouponDetailHolder(View itemView) {
        super(itemView);

        // The cast throws ClassCastException if the row view is not an AvailableCouponView.
        detailView = (AvailableCouponView) itemView;
    }
}
