/*
 * Navigation wrapper over a home-template component; the key and name logic is inherited unchanged
 * from the base class.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class NavigationComponent extends ThemeComponent {
    public NavigationComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
