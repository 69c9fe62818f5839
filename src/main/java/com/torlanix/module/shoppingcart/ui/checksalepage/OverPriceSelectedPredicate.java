/*
 * A CollectionUtils predicate over DeliveryTypeList objects that accepts a delivery option only
 * when it is selected, uses the OverPrice fee type and has not yet reached free shipping.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.data.enums.ShippingFeeType;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.module.base.text.CollectionUtils;

public final class OverPriceSelectedPredicate implements CollectionUtils.Predicate {
    final CheckSalePageItemBuilder builder;

    public OverPriceSelectedPredicate(CheckSalePageItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean test(Object object) {
        // Any object that is not a DeliveryTypeList makes this cast throw ClassCastException.
        DeliveryTypeList deliveryTypeList = (DeliveryTypeList) object;
        boolean isSelected = deliveryTypeList.getIsSelected();
        boolean isOverPriceType = ShippingFeeType.OverPrice.name().equals(deliveryTypeList.getFeeTypeDef());
        boolean isReachFreeFee = deliveryTypeList.getIsReachFreeFee();

        return isSelected && isOverPriceType && !isReachFreeFee;
    }
}
