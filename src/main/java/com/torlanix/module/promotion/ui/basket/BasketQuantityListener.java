/*
 * Callback told of each sale page that is handled and of a final error count.
 */
package com.torlanix.module.promotion.ui.basket;

public interface BasketQuantityListener
{

    public abstract void onCountChanged(int errorCount);

    public abstract void onSalePageChanged(long salePageId);
}
