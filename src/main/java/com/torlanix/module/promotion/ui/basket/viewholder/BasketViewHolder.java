/*
 * Base holder for basket rows; subclasses fill their views from one item of type T in bind.
 */
package com.torlanix.module.promotion.ui.basket.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BasketViewHolder<T> extends RecyclerView.ViewHolder {

    public BasketViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
