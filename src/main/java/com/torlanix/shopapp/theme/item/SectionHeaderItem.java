/*
 * Turns a section header component into a list row with view type 1012. getComponent returns the
 * header component, whose key is prefixed with "SectionHeader_".
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.InfoModuleItem;
import com.torlanix.shopapp.theme.component.SectionHeaderComponent;
import com.torlanix.shopapp.theme.component.ThemeComponent;

public final class SectionHeaderItem implements ThemeItem {
    private DisplayItem data = null;
    public SectionHeaderComponent titleData;
    private String key;

    public SectionHeaderItem(InfoModuleItem infoModuleItem, SectionHeaderComponent sectionHeaderComponent) {
        this.titleData = sectionHeaderComponent;
        // The key is copied once, so it reflects the component's name at construction. For
        // example, name "Sale" gives "SectionHeader_Sale".
        this.key = sectionHeaderComponent.getKey();
    }

    @Override
    public final DisplayItem getData() {
        return this.data;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final ThemeComponent getComponent() {
        return this.titleData;
    }

    @Override
    public final int getViewType() {
        return 1012;
    }
}
