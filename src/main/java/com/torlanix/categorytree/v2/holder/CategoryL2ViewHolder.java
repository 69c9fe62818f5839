/*
 * Shows a child category row; a tap anywhere on the row sends the bound child and its adapter
 * position to CategoryL2Listener.onChildClick.
 */
package com.torlanix.categorytree.v2.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.categorytree.v2.model.CategoryLeafItem;

/**
 * A child row under an expanded group; a tap picks that child.
 */
public final class CategoryL2ViewHolder extends CategoryViewHolder {

    private final TextView titleView;
    private CategoryLeafItem item;

    public CategoryL2ViewHolder(View itemView, final CategoryTreeAdapter.CategoryL2Listener listener) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.category_tree_item_title_child);
        // Set once; item is read at tap time, so the tap refers to whichever child bind last
        // stored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(item, getAdapterPosition());
            }
        });
    }

    @Override
    public void bind(CategoryItem categoryItem, boolean multiSelect) {
        item = (CategoryLeafItem) categoryItem;
        titleView.setText(item.getCategory().getName());
        titleView.setSelected(item.isSelected());
        // As with group rows, the row is activated only in multi-select mode, while the title
        // shows the selection in both modes.
        itemView.setActivated(multiSelect && item.isSelected());
    }
}
