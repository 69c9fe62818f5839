/*
 * Base RecyclerView holder for promotion rows; subclasses extend the raw type, so bind receives
 * Object and casts it.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base promotion view holder class
 */

public abstract class PromotionViewHolder<T> extends RecyclerView.ViewHolder {
    public PromotionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
