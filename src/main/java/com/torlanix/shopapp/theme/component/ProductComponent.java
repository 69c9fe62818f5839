/*
 * Single-product wrapper around a home-template component; it adds nothing to the base class's key
 * and name rules.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ProductComponent extends ThemeComponent {
    public ProductComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
