/*
 * Base holder for this screen's rows: subclasses fill their views from a payload in bind, which
 * can run again each time the holder is recycled.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可綁定資料的viewholder
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {
    public BindableViewHolder(View v) {
        super(v);
    }

    public abstract void bind(T item);
}
