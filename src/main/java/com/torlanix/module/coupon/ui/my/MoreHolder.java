/*
 * Holder for the trailing "more coupons" row; CouponListAdapter sets up its button click when it
 * creates the view.
 */
package com.torlanix.module.coupon.ui.my;

import android.view.View;

import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

public final class MoreHolder extends BaseCouponHolder {

    public MoreHolder(View itemView) {
        super(itemView);
    }
}
