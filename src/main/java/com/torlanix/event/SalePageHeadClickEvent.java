/*
 * Immutable event carrying the tapped banner's layout template data, which ActivityHelper.resolve
 * can turn into a Navigator.
 */
package com.torlanix.event;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Posted when the head banner of a sale page list is tapped.
 */
public final class SalePageHeadClickEvent {
    private final LayoutTemplateData layoutTemplateData;

    public SalePageHeadClickEvent(LayoutTemplateData layoutTemplateData) {
        this.layoutTemplateData = layoutTemplateData;
    }

    public LayoutTemplateData getLayoutTemplateData() {
        return layoutTemplateData;
    }
}
