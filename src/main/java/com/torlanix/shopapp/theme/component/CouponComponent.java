/*
 * Coupon-kind wrapper around one home-template component; the key and name are inherited as-is
 * from ThemeComponent.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class CouponComponent extends ThemeComponent {
    public CouponComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
