/*
 * Abstract RecyclerView row holder whose subclasses fill their views from one data object passed
 * to bind.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public abstract void bind(T dataHolder);

    public BindableViewHolder(View itemView) {
        super(itemView);
    }
}
