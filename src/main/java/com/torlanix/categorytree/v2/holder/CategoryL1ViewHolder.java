/*
 * Shows a group row and forwards its taps to the adapter's CategoryL1Listener. The title reports a
 * selection; the arrow asks to expand, or to reset the selection, depending on the group's
 * expanded flag. bind stores the item, so the listeners set once in the constructor always act on
 * the group currently bound to this recycled holder.
 */
package com.torlanix.categorytree.v2.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;

/**
 * A group row: the title selects the group, the arrow opens or closes its children.
 */
public final class CategoryL1ViewHolder extends CategoryViewHolder {

    private final TextView titleView;
    private final ImageView arrowView;
    private final CategoryTreeAdapter.CategoryL1Listener listener;
    private CategoryGroupItem item;

    public CategoryL1ViewHolder(View itemView, CategoryTreeAdapter.CategoryL1Listener listener) {
        super(itemView);
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.category_tree_item_title);
        arrowView = (ImageView) itemView.findViewById(R.id.category_tree_item_dowm_arrow);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter's data
                // is changing, and it is passed on as is.
                CategoryL1ViewHolder.this.listener.onItemSelectedAt(item, getAdapterPosition());
            }
        });
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads expanded from the bound item at tap time; an expanded group's arrow calls
                // onSelectionReset rather than a separate collapse call.
                if (item.expanded) {
                    CategoryL1ViewHolder.this.listener.onSelectionReset();
                } else {
                    CategoryL1ViewHolder.this.listener.onItemExpanded(item);
                }
            }
        });
    }

    @Override
    public void bind(CategoryItem categoryItem, boolean multiSelect) {
        item = (CategoryGroupItem) categoryItem;
        titleView.setText(item.getCategory().getName());
        titleView.setSelected(item.isSelected());
        // INVISIBLE keeps the arrow's space so titles stay aligned. An invisible view takes no
        // touches, so the arrow listener only runs for groups with children.
        arrowView.setVisibility(item.children.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        arrowView.setRotation(item.expanded ? 180f : 0f);
        // The activated state marks the row only when multiple selection is on, while the title's
        // selected state shows the selection in either mode.
        itemView.setActivated(multiSelect && item.isSelected());
    }
}
