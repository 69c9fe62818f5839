/*
 * Wraps a home-template component for a carousel section; it adds nothing beyond the inherited key
 * and name logic.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CarouselComponentAction extends ThemeComponent {
    public CarouselComponentAction(ShopHomeTemplateComponent component) {
        super(component);
    }
}
