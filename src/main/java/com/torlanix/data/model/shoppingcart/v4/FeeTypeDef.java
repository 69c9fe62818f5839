package com.torlanix.data.model.shoppingcart.v4;

/**
 * Ways a delivery fee is charged.
 */
public enum FeeTypeDef {
    Fixed, //固定運費
    Free, //免運費
    OverPrice, //滿額免運
    WeightBilling //重量計價
}
