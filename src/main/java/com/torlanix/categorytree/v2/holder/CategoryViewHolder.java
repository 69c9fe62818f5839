/*
 * Base of the tree's row holders. The adapter calls bind with each row's item and the multi-select
 * flag, and each subclass casts the item to its own type, so a row must receive the matching kind
 * of item.
 */
package com.torlanix.categorytree.v2.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.categorytree.v2.model.CategoryItem;

/**
 * Row of the category tree; bind shows the item and whether selection marks are shown.
 */
public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(CategoryItem item, boolean multiSelect);
}
