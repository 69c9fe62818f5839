/*
 * Holds a list of sidebar category items that starts empty. The static instance stays null until
 * some caller assigns it.
 */
package com.torlanix.categorytree;

import com.torlanix.sidebar.item.CategorySideBarItem;

import java.util.ArrayList;

/**
 * Holds sidebar category items. The static instance is never created here and starts as null.
 */
public final class CategoryTree {

    public static CategoryTree instance;

    public ArrayList<CategorySideBarItem> categories;

    public CategoryTree() {
        categories = new ArrayList<>();
    }
}
