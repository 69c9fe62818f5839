/*
 * One row of the delivery options list. It is either an option wrapping a DeliveryTypeList, whose
 * selection flag it reads and writes directly, or a marker row built from a type string alone.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

public final class DeliveryOptionItem {
    /**
     * Placement within its group: 0 top, 2 bottom, 3 single, otherwise middle.
     */
    int position;

    String temperatureType;
    DeliveryTypeList deliveryType;

    /**
     * Valid only for option rows: marker rows have a null deliveryType and would throw
     * NullPointerException here.
     */
    public final boolean isSelected() {
        return deliveryType.getIsSelected();
    }

    @SuppressWarnings("SameParameterValue")
    public final void setSelected(boolean isSelected) {
        deliveryType.setIsSelected(isSelected);
    }

    public DeliveryOptionItem(String type) {
        temperatureType = type;
    }

    public DeliveryOptionItem(DeliveryTypeList deliveryTypeList) {
        this.deliveryType = deliveryTypeList;
        this.temperatureType = deliveryTypeList.getTemperatureTypeDef();
    }
}
