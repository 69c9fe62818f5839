/*
 * Marks a home-template component as a banner section; the key and name rules come unchanged from
 * ThemeComponent.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BannerComponent extends ThemeComponent {
    public BannerComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
