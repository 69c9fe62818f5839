/*
 * Builds the category tree's RecyclerView from a layout and fills a CategoryTreeAdapter with the
 * given items. selectCategory writes the selection straight into the adapter's fields:
 * selectedItem, expandSelection and childSelection. When a child is picked, it also inserts that
 * group's children into the flat items list. After any change it refreshes the list and calls
 * cloneItems, as the constructor does after filling it.
 */
package com.torlanix.categorytree.v2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.R;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.categorytree.v2.model.CategoryLeafItem;

import java.util.List;

/**
 * The category tree list: its view, to be put in a dialog or layout, and the adapter behind it.
 */
public final class CategoryTreeView {

    public View view;
    public CategoryTreeAdapter adapter;

    public CategoryTreeView(Context context, List<CategoryItem> items) {
        // Inflated with no parent, so the caller attaches view to its dialog or layout.
        view = LayoutInflater.from(context).inflate(R.layout.category_tree_view, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_tree_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryTreeAdapter();
        adapter.items.addAll(items);
        adapter.cloneItems();
        recyclerView.setAdapter(adapter);
    }

    public void setOnCategoryClickListener(CategoryTreeAdapter.OnCategoryClickListener listener) {
        adapter.listener = listener;
    }

    /**
     * Marks the category with this id as the selected one; a child category opens its group.
     */
    public void selectCategory(int categoryId) {
        // Only group entries are examined. Leaf entries already in the list from an expanded group
        // are skipped, so children are always found through their group.
        List<CategoryItem> items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof CategoryGroupItem)) {
                continue;
            }
            CategoryGroupItem group = (CategoryGroupItem) items.get(i);
            // A matching group is marked and recorded at its index but not expanded. The loop
            // stops, and the refresh after it still runs.
            if (group.getCategory().getCategoryId() == categoryId) {
                group.selected = true;
                adapter.selectedItem = group;
                adapter.expandSelection.item = group;
                adapter.expandSelection.position = i;
                break;
            }
            for (CategoryLeafItem child : group.children) {
                if (child.getCategory().getCategoryId() == categoryId) {
                    child.selected = true;
                    adapter.selectedItem = child;
                    // Expanding puts the children right after the group in the flat list. Example:
                    // with a group at index 2 and children a, b, c, picking b places them at 3, 4
                    // and 5, and childSelection.position is 2 + 1 + 1 = 4.
                    items.addAll(i + 1, group.children);
                    group.expanded = true;
                    adapter.expandSelection.item = group;
                    adapter.expandSelection.position = i;
                    adapter.childSelection.item = child;
                    adapter.childSelection.position = i + 1 + group.children.indexOf(child);
                    adapter.notifyDataSetChanged();
                    adapter.cloneItems();
                    return;
                }
            }
        }
        // Reached after a group match or when no id matches. With no match nothing is marked, but
        // the list is still refreshed.
        adapter.notifyDataSetChanged();
        adapter.cloneItems();
    }
}
