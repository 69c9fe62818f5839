/*
 * The base row holder that the adapter binds through. bind stores the row's item in the item
 * field, and subclasses can override bind to fill their views.
 */
package com.torlanix.module.promotion.ui.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.promotion.ui.list.model.ListItem;

public abstract class PromotionItemViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {
    protected ListItem item;

    public PromotionItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T data) {
        item = data;
    }
}
