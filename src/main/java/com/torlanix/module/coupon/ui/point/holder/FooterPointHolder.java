/*
 * Gives a list row typed access to its root view, which must itself be a CouponItemView; for any
 * other view the constructor cast throws ClassCastException.
 */
package com.torlanix.module.coupon.ui.point.holder;

import android.view.View;

import com.torlanix.module.coupon.ui.ticket.CouponItemView;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

/**
 * Holds a ticket the member cannot exchange (not enough points, or an unknown row).
 */
public final class FooterPointHolder extends BaseCouponHolder {

    public final CouponItemView footerView;

    public FooterPointHolder(View itemView) {
        super(itemView);
        this.footerView = (CouponItemView) itemView;
    }
}
