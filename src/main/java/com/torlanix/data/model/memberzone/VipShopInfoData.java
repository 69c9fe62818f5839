/*
 * Holds the single setting read here, the label of the location binding button; it is null when
 * the JSON leaves it out.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * The VIP shop settings the member card setting page reads.
 */
public class VipShopInfoData {

    @SerializedName("LocationBindingButtonName")
    private String mLocationBindingButtonName;

    public String getLocationBindingButtonName() {
        return mLocationBindingButtonName;
    }
}
