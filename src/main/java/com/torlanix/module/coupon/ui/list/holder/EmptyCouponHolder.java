/*
 * Holder for a row with no bound data; it only wraps the row view.
 */
package com.torlanix.module.coupon.ui.list.holder;

import android.view.View;

public final class EmptyCouponHolder extends BaseCouponHolder {

    public EmptyCouponHolder(View itemView) {
        super(itemView);
    }
}
