/*
 * Wraps a category as a group and turns each of its child categories into a CategoryLeafItem once,
 * at construction; expanded starts false.
 */
package com.torlanix.categorytree.v2.model;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level category with its child categories as leaves; expanded while its children are shown.
 */
public final class CategoryGroupItem extends CategoryItem {

    public boolean expanded;
    public List<CategoryLeafItem> children = new ArrayList<>();

    public CategoryGroupItem(Category category) {
        super(category);
        // A null child list gives a group with no children, and that group's row then hides its
        // arrow.
        if (category.getChildList() != null) {
            for (Category child : category.getChildList()) {
                children.add(new CategoryLeafItem(child));
            }
        }
    }
}
