/*
 * Sale-page wrapper over a home-template component; it has no fields or overrides beyond
 * ThemeComponent.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class SalePageComponentAction extends ThemeComponent {
    public SalePageComponentAction(ShopHomeTemplateComponent component) {
        super(component);
    }
}
