/*
 * Holds the list of client promotions recorded before sending, the object nested inside
 * ShoppingCartSignatureInformation, and parcels it as a single typed list rebuilt through
 * ShoppingCartClientPromotion.CREATOR.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShoppingCartSignaturePlaintext implements Parcelable {

    /**
     * 送出之前的Promotion
     */
    public ArrayList<ShoppingCartClientPromotion> ShoppingCartClientPromotions;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The length prefix written here lets createTypedArrayList size the list on reading; a
        // null list is encoded as -1 and returns as null.
        dest.writeTypedList(this.ShoppingCartClientPromotions);
    }

    public ShoppingCartSignaturePlaintext() {
    }

    protected ShoppingCartSignaturePlaintext(Parcel in) {
        this.ShoppingCartClientPromotions = in.createTypedArrayList(ShoppingCartClientPromotion.CREATOR);
    }

    public static final Creator<ShoppingCartSignaturePlaintext> CREATOR = new Creator<ShoppingCartSignaturePlaintext>() {
        @Override
        public ShoppingCartSignaturePlaintext createFromParcel(Parcel source) {
            return new ShoppingCartSignaturePlaintext(source);
        }

        @Override
        public ShoppingCartSignaturePlaintext[] newArray(int size) {
            return new ShoppingCartSignaturePlaintext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
