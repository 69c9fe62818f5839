/*
 * Common holder type for coupon list rows; it only passes the row view to RecyclerView.ViewHolder.
 */
package com.torlanix.module.coupon.ui.list.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseCouponHolder extends RecyclerView.ViewHolder {

    public BaseCouponHolder(View itemView) {
        super(itemView);
    }
}
