/*
 * Immutable event carrying the tapped sale page, its image view and its position.
 */
package com.torlanix.event.salepagelistevent;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Posted when a sale page in a list is tapped, with its image view and position.
 */
public final class SalePageListClickEvent {

    private final SalePageShort salePageShort;
    /**
     * Held as a View reference, so keeping the event alive also keeps that view alive.
     */
    private final View imageView;
    /**
     * The index as supplied by the sender; nothing here checks its range.
     */
    private final int position;

    public SalePageListClickEvent(SalePageShort salePageShort, View imageView, int position) {
        this.salePageShort = salePageShort;
        this.imageView = imageView;
        this.position = position;
    }

    public SalePageShort getSalePageShort() {
        return salePageShort;
    }

    public View getImageView() {
        return imageView;
    }

    public int getPosition() {
        return position;
    }
}
