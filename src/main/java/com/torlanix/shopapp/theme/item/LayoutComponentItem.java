/*
 * Combines a layout component with its layout-template data into a single theme row with view type
 * 1004, identified by the component's key.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.shopapp.theme.component.LayoutComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class LayoutComponentItem implements ThemeItem {
    public LayoutTemplateItem item;
    private LayoutComponent component;
    private String key;

    public LayoutComponentItem(LayoutTemplateItem layoutTemplateItem, LayoutComponent layoutComponent) {
        this.item = layoutTemplateItem;
        this.component = layoutComponent;
        // The key is taken once at construction, so getKey stays stable even if the underlying
        // component data changes afterwards.
        this.key = layoutComponent.getKey();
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
        return 1004;
    }
}
