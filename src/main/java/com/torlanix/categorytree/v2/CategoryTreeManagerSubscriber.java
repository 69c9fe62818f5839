/*
 * Receives a category-list response and stores it in the given CategoryTreeManager.
 */
package com.torlanix.categorytree.v2;

import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

public final class CategoryTreeManagerSubscriber extends ErrorSubscriber {

    final CategoryTreeManager manager;

    public CategoryTreeManagerSubscriber(CategoryTreeManager categoryTreeManager) {
        super();
        manager = categoryTreeManager;
    }

    @Override
    public final void onNext(Object o) {
        ShopCategoryList shopCategoryList = (ShopCategoryList) o;
        // Clearing first also empties the old list object for anything still holding that
        // reference.
        manager.categories.clear();
        manager.categories = shopCategoryList.List;
    }
}
