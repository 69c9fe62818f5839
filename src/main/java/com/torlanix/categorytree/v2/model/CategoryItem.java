package com.torlanix.categorytree.v2.model;

import com.torlanix.data.model.category.Category;

/**
 * One row of the category tree: a category and whether it is the selected one.
 */
public abstract class CategoryItem {

    public Category category;
    public boolean selected;

    protected CategoryItem(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
