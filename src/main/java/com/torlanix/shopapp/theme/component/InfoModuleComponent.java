/*
 * Info-module wrapper over a home-template component; it has no fields or overrides of its own.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class InfoModuleComponent extends ThemeComponent {
    public InfoModuleComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
