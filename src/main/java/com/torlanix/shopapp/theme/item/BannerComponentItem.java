/*
 * Joins a banner component and its layout-template data into one list row. The row is identified
 * by the component's key and reports a fixed view type, 1008.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.shopapp.theme.component.BannerComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class BannerComponentItem implements ThemeItem {
    public LayoutTemplateItem item;
    private BannerComponent component;
    private String key;

    public BannerComponentItem(LayoutTemplateItem layoutTemplateItem, BannerComponent bannerComponent) {
        this.item = layoutTemplateItem;
        this.component = bannerComponent;
        // The key is read once here, so later changes to the component's AdCode or name do not
        // change what getKey returns.
        this.key = bannerComponent.getKey();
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
        return 1008;
    }
}
