/*
 * Holds a collected-coupon row whose root view is cast once to CouponItemView; passing a view
 * without that interface throws ClassCastException.
 */
package com.torlanix.module.coupon.ui.my.ticket;

import android.view.View;

import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;
import com.torlanix.module.coupon.ui.ticket.CouponItemView;

public final class CollectedCouponHolder extends BaseCouponHolder {

    public final CouponItemView ticketView;

    public CollectedCouponHolder(View itemView) {
        super(itemView);
        ticketView = (CouponItemView) itemView;
    }

}
