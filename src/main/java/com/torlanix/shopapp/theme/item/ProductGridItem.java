/*
 * Joins a product-grid component with its layout-template data as one theme row reporting view
 * type 1007. ProductGridFactory creates it.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.shopapp.theme.component.ProductGridComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class ProductGridItem implements ThemeItem {
    public LayoutTemplateItem item;
    private ProductGridComponent component;
    private String key;

    public ProductGridItem(LayoutTemplateItem layoutTemplateItem, ProductGridComponent productGridComponent) {
        this.item = layoutTemplateItem;
        this.component = productGridComponent;
        // The key is fixed at construction from the component, so later changes to the component's
        // fields leave it as it was.
        this.key = productGridComponent.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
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
        return 1007;
    }
}
