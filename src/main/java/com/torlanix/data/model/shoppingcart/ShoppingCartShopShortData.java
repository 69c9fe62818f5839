/*
 * Wraps the shop list of a cart API response so the whole summary travels in one Parcel; its only
 * state is ShopList, written as a typed list and rebuilt element by element via
 * ShoppingCartShopShort.CREATOR.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * API response (資料本體)
 */
public final class ShoppingCartShopShortData implements Parcelable {
    public ArrayList<ShoppingCartShopShort> ShopList;

    public ShoppingCartShopShortData() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ShopList);
    }

    private ShoppingCartShopShortData(Parcel in) {
        // A ShopList that was null when written is read back as null here, so code using it must
        // check before iterating.
        this.ShopList = in.createTypedArrayList(ShoppingCartShopShort.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShoppingCartShopShortData> CREATOR = new Parcelable.Creator<ShoppingCartShopShortData>() {
        @Override
        public final ShoppingCartShopShortData createFromParcel(Parcel source) {
            return new ShoppingCartShopShortData(source);
        }

        @Override
        public final ShoppingCartShopShortData[] newArray(int size) {
            return new ShoppingCartShopShortData[size];
        }
    };
}
