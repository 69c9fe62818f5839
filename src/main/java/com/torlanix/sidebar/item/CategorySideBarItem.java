/*
 * Wraps a product category as an expandable sidebar entry that mirrors the category tree. The
 * constructor recursively wraps each child category, getNextList returns those wrappers, and
 * setExpend/getExpend record whether this level is open. A click opens the category sale page list
 * with the category id in the bundle, and the analytics label is the category name.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.category.CategorySalePageListFragment;
import com.torlanix.data.model.category.Category;
import com.torlanix.module.base.CategoryType;

import java.util.ArrayList;
import java.util.List;

final public class CategorySideBarItem implements SideBarEntry {

    public Category category;
    private boolean expanded;
    private String title;
    private String badge;
    /**
     * Null when the category has no child list; getNextList then returns null, not an empty list.
     */
    private List<CategorySideBarItem> children;
    private ArrayList<Category> childCategories;

    public CategorySideBarItem(Category category) {
        this.category = category;
        this.title = category.getName();
        if (category.getChildList() != null) {
            childCategories = new ArrayList<Category>();
            childCategories = category.getChildList();
            children = new ArrayList<CategorySideBarItem>();
            // Recursion builds a wrapper for every node of the subtree at construction time, so a
            // three-level tree is fully wrapped here.
            for (Category child : category.getChildList()) {
                CategorySideBarItem childItem = new CategorySideBarItem(child);
                children.add(childItem);
            }
        }
    }

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        return CategorySalePageListFragment.class.getName();
    }

    @Override
    public String getBadge() {
        return badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public Bundle getBundle() {
        // A new bundle on each call, so one caller's changes do not reach later clicks; the
        // category always opens as a shop category with history mode off.
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", category.getCategoryId());
        bundle.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
        bundle.putBoolean("com.torlanix.extra.historyMode", false);
        return bundle;
    }

    @Override
    public GaEvent getGa() {
        return new GaEvent(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_sidebar_action_product_category), this.title);
    }

    @Override
    public List<? extends SideBarEntry> getNextList() {
        return this.children;
    }

    @Override
    public boolean getExpend() {
        return this.expanded;
    }

    @Override
    public void setExpend(boolean isExpend) {
        this.expanded = isExpend;
    }
}
