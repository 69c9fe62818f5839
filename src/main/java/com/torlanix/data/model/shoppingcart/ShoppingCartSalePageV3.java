/*
 * Parcelable without fields: writeToParcel is empty and CREATOR constructs a new instance without
 * touching the parcel.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sale page carried by SalePageItemValues. No caller reads a field of it.
 */
public final class ShoppingCartSalePageV3 implements Parcelable {

    public ShoppingCartSalePageV3() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads nothing from source; if writeToParcel ever writes data, this must read the same values
     * in the same order.
     */
    public static final Creator<ShoppingCartSalePageV3> CREATOR = new Creator<ShoppingCartSalePageV3>() {
        @Override
        public final ShoppingCartSalePageV3 createFromParcel(Parcel source) {
            return new ShoppingCartSalePageV3();
        }

        @Override
        public final ShoppingCartSalePageV3[] newArray(int size) {
            return new ShoppingCartSalePageV3[size];
        }
    };
}
