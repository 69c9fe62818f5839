/*
 * Adapts a sale-page item into a theme row that also supplies product-info and sale-page data. The
 * title, prices and favourite id are read from the item's salePage on every call, while the key is
 * fixed at construction from the component.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.SalePageItem;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.module.base.views.productinfo.SalePageProvider;
import com.torlanix.shopapp.theme.component.SalePageComponentAction;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class SalePageComponentItem implements SalePageProvider, ProductInfoData, ThemeItem {
    private SalePageItem item;
    private SalePageComponentAction component;
    private String key;

    public SalePageComponentItem(SalePageItem salePageItem, SalePageComponentAction salePageComponentAction) {
        this.item = salePageItem;
        this.component = salePageComponentAction;
        // The key is captured once. Data getters, by contrast, go back to the item each time, so
        // edits to salePage show up immediately.
        this.key = salePageComponentAction.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getSalePageId() {
        return "https:" + this.item.salePage.PicUrl;
    }

    @Override
    public final String getTitle() {
        return this.item.salePage.Title;
    }

    /**
     * Price and suggested price are passed through from salePage unchanged, with no rounding or
     * conversion.
     */
    @Override
    public final Double getPrice() {
        return this.item.salePage.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return this.item.salePage.SuggestPrice;
    }

    /**
     * The favourite id is the sale page's SalePageId, returned as it is.
     */
    @Override
    public final int getFavId() {
        return this.item.salePage.SalePageId;
    }

    @Override
    public final ThemeComponent getComponent() {
        return this.component;
    }

    @Override
    public final DisplayItem getData() {
        return this.item;
    }

    @Override
    public final int getViewType() {
        return 1011;
    }
}
