/*
 * Copies a tapped category into the filter layout's selected filter and shows its name on the
 * category picker.
 */
package com.torlanix.searchview.ui;

import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.model.CategoryItem;

final class CategoryFilterClickListener implements CategoryTreeAdapter.OnCategoryClickListener {
    final CategoryFilterLayout filterLayout;

    CategoryFilterClickListener(CategoryFilterLayout filterLayout) {
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onCategoryClick(CategoryItem categoryItem, int depth) {
        // Writes level and categoryId straight into the shared filter. categoryName is not set
        // here; only the label shows the name.
        this.filterLayout.selectedFilter.level = depth;
        this.filterLayout.chooseCategoryView.setText(categoryItem.getCategory().getName());
        this.filterLayout.selectedFilter.categoryId = categoryItem.getCategory().getCategoryId();
    }
}
