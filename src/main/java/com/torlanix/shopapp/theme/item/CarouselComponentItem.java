/*
 * Wraps a carousel component and its list of layout templates as one displayable row with view
 * type 1001. The key starts as the component's key and is returned as stored.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.ab.item.LayoutTemplateListItem;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.shopapp.theme.component.CarouselComponentAction;
import com.torlanix.shopapp.theme.component.ThemeComponent;

/**
 * A carousel row. key and selectedTemplate are public fields, so other code can write them after
 * construction.
 */
public final class CarouselComponentItem implements ThemeItem {
    public LayoutTemplateListItem item;
    private CarouselComponentAction component;
    public String key;
    /**
     * This class never assigns it, so it stays null until other code sets it.
     */
    public LayoutTemplateData selectedTemplate;

    public CarouselComponentItem(LayoutTemplateListItem layoutTemplateListItem, CarouselComponentAction carouselComponentAction) {
        this.item = layoutTemplateListItem;
        this.component = carouselComponentAction;
        // Only the initial key comes from the component. A later write to the public field changes
        // getKey's result but leaves the component untouched.
        this.key = carouselComponentAction.getKey();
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
        return 1001;
    }
}
