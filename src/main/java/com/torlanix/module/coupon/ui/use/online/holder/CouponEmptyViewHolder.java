/*
 * A holder whose bind leaves its item view exactly as it was created, whatever element and
 * position it is given.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.view.View;

public final class CouponEmptyViewHolder
        extends CouponBaseViewHolder<Object> {

    public CouponEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object obj, int position) {
    }
}
