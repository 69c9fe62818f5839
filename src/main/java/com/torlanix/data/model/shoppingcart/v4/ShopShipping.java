/*
 * Holds a public ReturnCode string and a list of ShopShippingDetail entries.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * The shop's shipping profiles with their promotion texts.
 */
public class ShopShipping {
    public String ReturnCode;
    public List<ShopShippingDetail> Data;
}
