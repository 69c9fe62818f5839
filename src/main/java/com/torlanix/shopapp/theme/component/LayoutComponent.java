/*
 * Layout-kind wrapper around a home-template component; it behaves exactly like ThemeComponent for
 * name and key.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class LayoutComponent extends ThemeComponent {
    public LayoutComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
