/*
 * Keeps the shop's top-level categories in one lazily created shared instance.
 * CategoryTreeManagerSubscriber fills the list when a fetch emits, and toItems turns it into new
 * group rows, one per top-level category, on each call for the tree adapter.
 */
package com.torlanix.categorytree.v2;

import com.torlanix.data.model.category.Category;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.data.model.category.ShopCategoryList;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public final class CategoryTreeManager {

    private static CategoryTreeManager instance;

    public ArrayList<Category> categories = new ArrayList<>();

    public static CategoryTreeManager getInstance() {
        if (instance == null) {
            instance = new CategoryTreeManager();
        }
        return instance;
    }

    private CategoryTreeManager() {
    }

    public final boolean isEmpty() {
        return this.categories.size() == 0;
    }

    public final List toItems() {
        List items = new ArrayList();
        for (Category category : categories) {
            items.add(new CategoryGroupItem(category));
        }
        return items;
    }

    /**
     * Requests the category tree and keeps it here when it arrives.
     */
    public final void loadCategoryTree(Flowable<ShopCategoryList> categoryTree) {
        // Returns as soon as the subscription starts; categories changes only when the flow emits.
        categoryTree.subscribeWith(new CategoryTreeManagerSubscriber(this));
    }
}
