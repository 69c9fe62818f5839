/*
 * Adapts a single-product layout template into a theme row that also provides product-info and
 * sale-page data. The title, prices and favourite id are read from the item's template on each
 * call, and the key is fixed from the component at construction.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.module.base.views.productinfo.SalePageProvider;
import com.torlanix.shopapp.theme.component.ProductComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class ThemeProductItemData implements SalePageProvider, ProductInfoData, ThemeItem {
    public LayoutTemplateItem item;
    private ProductComponent component;
    private String key;

    public ThemeProductItemData(LayoutTemplateItem layoutTemplateItem, ProductComponent productComponent) {
        this.item = layoutTemplateItem;
        this.component = productComponent;
        // The key is captured here once. The template getters below go back to the item on every
        // call instead.
        this.key = productComponent.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getSalePageId() {
        return this.item.getImageUrl();
    }

    @Override
    public final String getTitle() {
        // Title, price and suggested price come straight from the wrapped template with no
        // conversion.
        return this.item.template.Title;
    }

    @Override
    public final Double getPrice() {
        return this.item.template.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return this.item.template.SuggestPrice;
    }

    @Override
    public final int getFavId() {
        // SalePageId is held as text, and Integer.parseInt throws NumberFormatException unless it
        // is a plain decimal int. For example, "123" gives 123, but "12a" fails.
        return Integer.parseInt(this.item.template.SalePageId);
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
        return 1006;
    }
}
