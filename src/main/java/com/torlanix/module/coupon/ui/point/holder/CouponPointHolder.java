/*
 * Gives a list row typed access to its root view, which must itself be an ExchangeCouponView; for
 * any other view the constructor cast throws ClassCastException.
 */
package com.torlanix.module.coupon.ui.point.holder;

import android.view.View;

import com.torlanix.module.coupon.ui.ticket.ExchangeCouponView;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

/**
 * Holds the exchange ticket of a coupon the member can exchange.
 */
public final class CouponPointHolder extends BaseCouponHolder {

    public final ExchangeCouponView couponView;

    public CouponPointHolder(View itemView) {
        super(itemView);
        this.couponView = (ExchangeCouponView) itemView;
    }
}
