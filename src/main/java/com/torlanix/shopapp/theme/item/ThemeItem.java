package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.DisplayItem;
import com.torlanix.shopapp.theme.component.ThemeComponent;

/**
 * Common contract for every home-screen row. The key identifies the row, and the view type selects
 * how it is drawn.
 */
public interface ThemeItem<TData extends DisplayItem, TComponent extends ThemeComponent> {

    /* Get Identification Key */
    String getKey();

    /* Get Type */
    int getViewType();

    /* Get Component */
    TComponent getComponent();

    /* Get Data */
    TData getData();
}
