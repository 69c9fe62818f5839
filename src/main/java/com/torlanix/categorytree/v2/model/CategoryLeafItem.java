/*
 * Wraps one child category and adds nothing to CategoryItem; its type alone tells rows and
 * selectCategory that it is a leaf.
 */
package com.torlanix.categorytree.v2.model;

import com.torlanix.data.model.category.Category;

/**
 * A second-level category, shown under its expanded group.
 */
public final class CategoryLeafItem extends CategoryItem {

    public CategoryLeafItem(Category category) {
        super(category);
    }
}
