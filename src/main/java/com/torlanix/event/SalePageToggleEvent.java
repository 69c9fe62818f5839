/*
 * Reduces a promotions list to a visibility flag.
 */
package com.torlanix.event;

import java.util.List;

/**
 * Posted with a category's promotions; the sale page toggle shows when there are any.
 */
public final class SalePageToggleEvent {
    private final List<?> promotions;

    public SalePageToggleEvent(List<?> promotions) {
        this.promotions = promotions;
    }

    /**
     * Null and an empty list both give false, and a list with one promotion gives true; the
     * element type is never used.
     */
    public boolean getShouldSalePageToggleVisible() {
        return promotions != null && !promotions.isEmpty();
    }
}
