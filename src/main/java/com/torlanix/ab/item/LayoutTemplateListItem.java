/*
 * One display item whose payload is the template list itself, with the title kept privately, a
 * fixed view type of zero and no image.
 */
package com.torlanix.ab.item;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

/**
 * Holds a list of layout templates and the category id they belong to.
 */
public final class LayoutTemplateListItem<T extends ArrayList<LayoutTemplateData>> implements DisplayItem {
    private String title;
    public ArrayList<LayoutTemplateData> templates;
    public int categoryId;

    public LayoutTemplateListItem(int categoryId, String title, T templates) {
        this.categoryId = categoryId;
        this.title = title;
        this.templates = templates;
    }

    @Override
    public final Object getData() {
        // Returns the same list object held in templates, so changes made through either are seen
        // by the other.
        return templates;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        return null;
    }
}
