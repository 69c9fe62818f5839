/*
 * Presents an info-module item and its component as one theme row with view type 1009. getData
 * returns the module item and getComponent returns the wrapper.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.InfoModuleItem;
import com.torlanix.shopapp.theme.component.InfoModuleComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class InfoModuleComponentItem implements ThemeItem {
    public InfoModuleItem item;
    private InfoModuleComponent component;
    private String key;

    public InfoModuleComponentItem(InfoModuleItem infoModuleItem, InfoModuleComponent infoModuleComponent) {
        this.item = infoModuleItem;
        this.component = infoModuleComponent;
        // The key is copied once. Later edits to the component's AdCode or ComponentName are not
        // seen by getKey.
        this.key = infoModuleComponent.getKey();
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
        return 1009;
    }
}
