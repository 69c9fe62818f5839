package com.torlanix.categorytree;

import com.torlanix.sidebar.item.CategorySideBarItem;

import java.util.ArrayList;

/**
 * Holds sidebar category items. The static instance is never created here and starts as null.
 */
public final class CategoryTreeState {

    public static CategoryTreeState instance;

    public ArrayList<CategorySideBarItem> items;

    public CategoryTreeState() {
        items = new ArrayList<>();
    }
}
