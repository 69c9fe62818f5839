/*
 * Stateless Parcelable: nothing is written to the parcel and nothing is read back, so each
 * unparcelled instance is simply new and empty.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A promotion of one shop in the cart, listed in ShoppingCartShopShort. No caller reads a field of it.
 */
public final class ShoppingCartPromotion implements Parcelable {

    public ShoppingCartPromotion() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * createFromParcel ignores source entirely, which stays correct only while writeToParcel
     * writes nothing.
     */
    public static final Creator<ShoppingCartPromotion> CREATOR = new Creator<ShoppingCartPromotion>() {
        @Override
        public final ShoppingCartPromotion createFromParcel(Parcel source) {
            return new ShoppingCartPromotion();
        }

        @Override
        public final ShoppingCartPromotion[] newArray(int size) {
            return new ShoppingCartPromotion[size];
        }
    };
}
