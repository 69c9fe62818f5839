/*
 * Adapts a layout template into a display item whose view type is the template's picture height
 * and whose image is the template picture's full URL.
 */
package com.torlanix.ab.item;

import com.torlanix.data.model.layout.LayoutTemplateData;

public final class LayoutTemplateItem<T extends LayoutTemplateData> implements DisplayItem {
    private int position;
    private String tag;
    public LayoutTemplateData template;

    public LayoutTemplateItem(int position, String tag, T template) {
        this.position = position;
        this.tag = tag;
        this.template = template;
    }

    @Override
    public final int getViewType() {
        // Each distinct PicHeight yields its own view type, e.g. heights 200 and 320 give two
        // different types.
        return template.PicHeight;
    }

    @Override
    public final String getImageUrl() {
        return template.PicturePath.FullUrl;
    }

    @Override
    public final Object getData() {
        return template;
    }
}
