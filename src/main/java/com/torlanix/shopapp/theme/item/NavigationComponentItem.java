/*
 * Packages a navigation component and its layout-template data as one theme row with view type
 * 1003. NavigationFactory builds it from a home-template component.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.shopapp.theme.component.NavigationComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class NavigationComponentItem implements ThemeItem {
    public LayoutTemplateItem item;
    private NavigationComponent component;
    private String key;

    public NavigationComponentItem(LayoutTemplateItem layoutTemplateItem, NavigationComponent navigationComponent) {
        this.item = layoutTemplateItem;
        this.component = navigationComponent;
        // The key is read once here. AdCode wins unless it is blank, in which case ComponentName
        // is used, and the result never changes afterwards.
        this.key = navigationComponent.getKey();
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
        return 1003;
    }
}
