/*
 * Adapts a short sale-page record into a display item: the record is the payload and its PicUrl is
 * returned as the image.
 */
package com.torlanix.ab.item;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItem<T extends SalePageShort> implements DisplayItem {
    private String tag;
    public SalePageShort salePage;

    public SalePageItem(T salePage, String tag) {
        this.salePage = salePage;
        this.tag = tag;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        // Unlike the video case in InfoModuleItem, no scheme is added here.
        return salePage.PicUrl;
    }

    @Override
    public final Object getData() {
        return salePage;
    }
}
