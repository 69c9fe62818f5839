package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.categorytree.v2.model.Category;

/**
 * Row that holds a category, with type code 6. Its type argument is the class itself, not
 * Category.
 */
public final class CategoryItem implements PromotionItem<CategoryItem> {
    @Override
    public final int getItemType() {
        return 6;
    }

    public CategoryItem(Category category) {
        this.category = category;
    }

    public Category category;
}
