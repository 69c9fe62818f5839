/*
 * Plain ThemeComponent subclass that PromotionComponentItem uses as its component; it adds no
 * behaviour of its own.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class ThemeComponentHelper extends ThemeComponent {
    public ThemeComponentHelper(ShopHomeTemplateComponent component) {
        super(component);
    }
}
