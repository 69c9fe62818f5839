/*
 * Pairs a coupon component with its layout-template data so a list can show it as one row with
 * view type 1005, keyed by the component.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.shopapp.theme.component.CouponComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class CouponComponentItem implements ThemeItem {
    public LayoutTemplateItem item;
    private CouponComponent component;
    private String key;

    public CouponComponentItem(LayoutTemplateItem layoutTemplateItem, CouponComponent couponComponent) {
        this.item = layoutTemplateItem;
        this.component = couponComponent;
        // The key is captured at construction, so it reflects the component's AdCode or name as
        // they were at that moment.
        this.key = couponComponent.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final ThemeComponent getComponent() {
        return this.component;
    }

    @Override
    public final DisplayItem getData() {
        return this.item;
    }

    @Override
    public final int getViewType() {
        return 1005;
    }
}
