/*
 * Plain int fields, each 0 until assigned, that make up the body of a single cart quantity update.
 */
package com.torlanix.data.model.apirequest;

/**
 * Request body of the cart quantity update: which cart line, and its new quantity.
 */
public final class ShoppingCartUpdateQtyValue {
    public int SalePageId;
    public int ShopId;
    public int SaleProductSKUId;
    public int SalePageGroupSeq;
    public int Qty;
}
