/*
 * Immutable event: sku id, quantity and property name are set once in the constructor and only
 * read through getters.
 */
package com.torlanix.event;

/**
 * Posted when a SKU is picked for a promotion basket.
 */
public final class BasketSkuEvent {
    private final int skuId;
    private final int qty;
    private final String skuPropertyName;

    public BasketSkuEvent(int skuId, int qty, String skuPropertyName) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuPropertyName = skuPropertyName;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getSkuPropertyName() {
        return skuPropertyName;
    }
}
