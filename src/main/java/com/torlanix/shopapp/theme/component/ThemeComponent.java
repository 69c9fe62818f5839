/*
 * Holds one home-template component and derives from it the name and identity key that item
 * classes copy when they are built.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.module.base.utils.StringValidator;

public abstract class ThemeComponent {

    protected ShopHomeTemplateComponent component;

    public ThemeComponent(ShopHomeTemplateComponent component) {
        this.component = component;
    }

    public final String getName() {
        return this.component.ComponentName;
    }

    /**
     * Uses AdCode when present and falls back to ComponentName when it is blank. For example,
     * AdCode "A1" gives "A1", and a blank AdCode with name "Hero" gives "Hero".
     */
    public String getKey() {
        if (StringValidator.isBlank(this.component.AdCode)) {
            return this.component.ComponentName;
        } else {
            return this.component.AdCode;
        }
    }

}
