/*
 * Pairs a view with its view type, which defaults to 1.
 */
package com.torlanix.category.newcategory;

import android.view.View;

@SuppressWarnings("unused")
public final class ViewConfig {
    public int viewType;
    public View view;
    public ViewConfig() {
        this.viewType = 1;
    }
}
