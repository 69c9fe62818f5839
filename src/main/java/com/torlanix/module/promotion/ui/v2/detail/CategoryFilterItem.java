/*
 * An item that always reports type 6, for which PromoteAdapter builds a CategoryViewHolder.
 * category is public and not final, so it can be replaced after construction and can be null.
 */
package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.categorytree.v2.model.CategoryItem;

/**
 * Row that holds a category, with type code 6. Its type argument is the class itself, not
 * Category.
 */
public final class CategoryFilterItem implements PromotionItem<CategoryFilterItem> {
    @Override
    public final int getItemType() {
        return 6;
    }

    public CategoryFilterItem(CategoryItem category) {
        this.category = category;
    }

    public CategoryItem category;
}
