/*
 * Drives a two-level, expandable category list in a RecyclerView. Group rows hold top-level
 * categories, and leaf rows are inserted under a group when it expands. Row holders report taps
 * through listener callbacks, which flip the selected and expanded flags on the item objects, edit
 * items in place, notify the external OnCategoryClickListener and then call updateItems.
 * updateItems diffs items against oldItems, a flag-level snapshot taken after the previous update.
 * expandSelection and childSelection remember the last open group and the last chosen leaf so the
 * next tap can undo them.
 */
package com.torlanix.categorytree.v2;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.categorytree.v2.holder.CategoryL1ViewHolder;
import com.torlanix.categorytree.v2.holder.CategoryL2ViewHolder;
import com.torlanix.categorytree.v2.holder.CategoryViewHolder;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.categorytree.v2.model.CategoryLeafItem;

import java.util.ArrayList;
import java.util.List;

public final class CategoryTreeAdapter extends RecyclerView.Adapter {

    /**
     * The group currently open or selected, with its adapter position; clearExpandSelection reads
     * it to collapse that group.
     */
    ExpandSelection          expandSelection = new ExpandSelection();
    /**
     * The leaf last tapped; clearChildSelection unmarks it before another leaf is marked.
     */
    ChildSelection           childSelection  = new ChildSelection();
    /**
     * The item treated as the current category. onItemExpanded marks it inside the opened group,
     * and onSelectionReset restores it.
     */
    CategoryItem             selectedItem;
    OnCategoryClickListener  listener;
    /**
     * Copies that hold each row's flags as of the last update. The list starts empty, so unless
     * cloneItems has run after items was filled, the first diff reports every row as inserted.
     */
    List<CategoryItem>       oldItems        = new ArrayList<>();
    List<CategoryItem>       items           = new ArrayList<>();

    public boolean multiSelect = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Type 0 is a group row; every other type gets a leaf row.
        if (viewType == 0) {
            View categoryGroupView = layoutInflater.inflate(AppResources.LayoutRes.category_tree_expand_view, parent, false);

            final CategoryL1ViewHolder viewHolder = new CategoryL1ViewHolder(categoryGroupView, new CategoryL1Listener() {
                @Override
                public final void onItemSelectedAt(CategoryGroupItem item, int position) {
                    // The previously tracked group and leaf lose their marks before this group
                    // gains its mark.
                    clearExpandSelection();
                    clearChildSelection();

                    item.selected = true;
                    expandSelection.item = item;
                    expandSelection.position = position;
                    if (listener != null) {
                        listener.onCategoryClick(item, position);
                    }
                    updateItems();
                }

                @Override
                public final void onItemExpanded(CategoryGroupItem item) {
                    // Runs first because removing the previous group's children shifts indices,
                    // and the search for this group's index below must see the list after that
                    // removal.
                    clearExpandSelection();

                    boolean selectedItemInChildren = false;
                    // Marks the current category's leaf if it belongs to this group; otherwise
                    // clears selectedItem's selected flag.
                    if (selectedItem != null) {
                        for (CategoryLeafItem child : item.children) {
                            if (child.category.getCategoryId() == selectedItem.getCategory().getCategoryId()) {
                                selectedItemInChildren = true;
                                break;
                            }
                        }
                    }
                    if (selectedItemInChildren) {
                        for (CategoryLeafItem child : item.children) {
                            if (child.category.getCategoryId() == selectedItem.getCategory().getCategoryId()) {
                                child.selected = true;
                                break;
                            }
                        }
                    } else {
                        setSelectedExpanded(false);
                    }
                    // Finds the group by category id and inserts its children right after it. For
                    // example, items [A, B, C], where B has children b1 and b2, become [A, B, b1,
                    // b2, C]. If the group isn't found, nothing is inserted, but the group is
                    // still flagged expanded and recorded with position -1.
                    int parentIndex = -1;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getCategory().getCategoryId() == item.category.getCategoryId()) {
                            parentIndex = i;
                            break;
                        }
                    }
                    if (parentIndex != -1) {
                        items.addAll(parentIndex + 1, item.children);
                    }
                    item.expanded = true;
                    expandSelection.item = item;
                    expandSelection.position = parentIndex;

                    updateItems();
                }

                @Override
                public final void onSelectionReset() {
                    clearExpandSelection();
                    // Re-marks selectedItem as selected and records it in the slot that matches
                    // its type, so the next tap clears it like any other selection.
                    setSelectedExpanded(true);
                    if (selectedItem instanceof CategoryGroupItem) {
                        expandSelection.item = (CategoryGroupItem) selectedItem;
                    } else if (selectedItem instanceof CategoryLeafItem) {
                        childSelection.item = (CategoryLeafItem) selectedItem;
                    }
                    updateItems();
                }
            });

            return viewHolder;

        } else {
            View childView = layoutInflater.inflate(AppResources.LayoutRes.category_tree_child_view, parent, false);

            final CategoryL2ViewHolder viewHolder = new CategoryL2ViewHolder(childView, new CategoryL2Listener() {
                @Override
                public void onChildClick(CategoryLeafItem item, int position) {
                    // Only the previous leaf is cleared; the open group stays open and keeps its
                    // flags.
                    clearChildSelection();
                    item.selected = true;

                    childSelection.position = position;
                    childSelection.item = item;

                    if (listener != null) {
                        // Leaves are reported through the same onCategoryClick callback as groups.
                        listener.onCategoryClick(item, position);
                    }
                    updateItems();
                }
            });

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        ((CategoryViewHolder) holder).bind(item, this.multiSelect);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CategoryItem item = items.get(position);
        // Any item that isn't a group gets type 1, not only leaves, and so gets a leaf holder.
        if (item instanceof CategoryGroupItem) {
            return 0;
        } else {
            return 1;
        }
    }

    void updateItems() {
        // items is mutated in place, so the old side must be the separate snapshot. cloneItems
        // runs after the dispatch so that the next diff compares against this state.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(items, oldItems));
        result.dispatchUpdatesTo(this);
        cloneItems();
    }

    /**
     * Copies only the category, the selected flag and, for groups, the expanded flag. Items of any
     * other CategoryItem subtype are left out of the snapshot.
     */
    void cloneItems() {
        oldItems.clear();
        for (CategoryItem item : items) {
            if (item instanceof CategoryGroupItem) {
                CategoryGroupItem parent = new CategoryGroupItem(item.getCategory());
                parent.selected = item.isSelected();
                parent.expanded = ((CategoryGroupItem) item).expanded;
                oldItems.add(parent);
            } else if (item instanceof CategoryLeafItem) {
                CategoryLeafItem child = new CategoryLeafItem(item.getCategory());
                child.selected = item.isSelected();
                oldItems.add(child);
            }
        }
    }

    final class ItemDiffCallback extends DiffUtil.Callback {

        private List<CategoryItem> oldItems;
        private List<CategoryItem> newItems;

        /**
         * Takes the new list first and the old list second, the reverse of the field order.
         */
        public ItemDiffCallback(List<CategoryItem> newItems, List<CategoryItem> oldItems) {
            this.newItems = newItems;
            this.oldItems = oldItems;
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the category id alone, so a flag change never makes DiffUtil treat a row
            // as removed and re-added.
            return oldItems.get(oldItemPosition).getCategory().getCategoryId() == newItems.get(newItemPosition).getCategory().getCategoryId();
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            CategoryItem oldItem = oldItems.get(oldItemPosition);
            CategoryItem newItem = newItems.get(newItemPosition);

            if (!oldItem.getCategory().equals(newItem.getCategory())) {
                return false;
            }
            if (oldItem.isSelected() != newItem.isSelected()) {
                return false;
            }
            // Pairs that aren't both groups pass here; two groups also need equal expanded flags.
            // For example, a group that is not expanded in the old list but expanded in the new
            // one returns false, so the row is rebound.
            return !((oldItem instanceof CategoryGroupItem) && (newItem instanceof CategoryGroupItem))
                   || ((CategoryGroupItem) oldItem).expanded == ((CategoryGroupItem) newItem).expanded;
        }
    }

    /**
     * Sets selectedItem's selected flag to the given value, and does nothing while selectedItem is
     * null.
     */
    final void setSelectedExpanded(boolean expand) {
        if (selectedItem != null) {
            selectedItem.setSelected(expand);
        }
    }

    /**
     * Leaves childSelection.item in place, so clearing again is harmless.
     */
    final void clearChildSelection() {
        if (childSelection.item != null) {
            childSelection.item.selected = false;
        }
    }

    /**
     * Keeps expandSelection.item set. Because expanded is false afterwards, a second call removes
     * nothing.
     */
    final void clearExpandSelection() {
        CategoryGroupItem item = expandSelection.item;
        if (item != null) {
            // only collapse the children that were inserted when the group was expanded
            if (selectionHasChildren() && item.expanded) {
                // removeAll drops every element of items that equals one of the group's children.
                items.removeAll(item.children);
            }
            item.expanded = false;
            item.selected = false;
        }
    }

    private boolean selectionHasChildren() {
        return expandSelection.item != null
               && expandSelection.item.children != null
               && expandSelection.item.children.size() > 0;
    }

    public interface OnCategoryClickListener {
        public void onCategoryClick(CategoryItem item, int position);
    }

    public abstract static class SelectionState<T> {
        T   item;
        int position;
    }

    public static final class ExpandSelection extends SelectionState<CategoryGroupItem> {

    }

    public static final class ChildSelection extends SelectionState<CategoryLeafItem> {

    }

    public interface CategoryL1Listener {
        void onItemSelectedAt(CategoryGroupItem item, int position);

        void onItemExpanded(CategoryGroupItem item);

        void onSelectionReset();
    }

    public interface CategoryL2Listener {
        void onChildClick(CategoryLeafItem item, int position);
    }
}
