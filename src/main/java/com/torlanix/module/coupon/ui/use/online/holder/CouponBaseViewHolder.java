/*
 * Common base for the list's view holders, each filling its item view from one list element and
 * that element's position through bind.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CouponBaseViewHolder<T> extends RecyclerView.ViewHolder {
    public CouponBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T obj, int position);
}
