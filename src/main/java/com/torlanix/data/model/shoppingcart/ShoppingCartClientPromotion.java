/*
 * Parcelable with no state: writeToParcel writes nothing and CREATOR returns a fresh instance
 * without reading, so it always crosses a parcel as an empty object.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A promotion as the client saw it before sending, listed in ShoppingCartSignaturePlaintext. No caller reads a field of it.
 */
public final class ShoppingCartClientPromotion implements Parcelable {

    public ShoppingCartClientPromotion() {
    }

    /**
     * Writes nothing. Any field added must be written here in the same order createFromParcel
     * reads it, or the parcel misaligns.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartClientPromotion> CREATOR = new Creator<ShoppingCartClientPromotion>() {
        @Override
        public final ShoppingCartClientPromotion createFromParcel(Parcel source) {
            return new ShoppingCartClientPromotion();
        }

        @Override
        public final ShoppingCartClientPromotion[] newArray(int size) {
            return new ShoppingCartClientPromotion[size];
        }
    };
}
