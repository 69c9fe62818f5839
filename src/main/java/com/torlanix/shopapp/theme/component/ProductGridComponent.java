/*
 * Product-grid wrapper over one home-template component; it uses the inherited key and name
 * without change.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ProductGridComponent extends ThemeComponent {
    public ProductGridComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
