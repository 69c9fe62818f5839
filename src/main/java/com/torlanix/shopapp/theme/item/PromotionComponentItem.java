/*
 * Wraps coupon data held as an ECouponItem, together with a ThemeComponentHelper, into a theme row
 * with view type 1002.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.ECouponItem;
import com.torlanix.shopapp.theme.component.ThemeComponent;
import com.torlanix.shopapp.theme.component.ThemeComponentHelper;

public final class PromotionComponentItem implements ThemeItem {
    public ECouponItem item;
    private ThemeComponentHelper component;
    private String key;

    public PromotionComponentItem(ECouponItem itemData, ThemeComponentHelper themeComponentHelper) {
        this.item = itemData;
        this.component = themeComponentHelper;
        // The key is copied once from the helper component, using AdCode if it is not blank and
        // ComponentName otherwise.
        this.key = themeComponentHelper.getKey();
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
        return 1002;
    }
}
