/*
 * Holds the values for one sale page item: shop id and sale page id as strings, plus an optional
 * ShoppingCartSalePageV3 object. The class and its Parcelable methods are final, so subclasses
 * cannot change the parcel layout of two strings followed by a tagged value.
 */
package com.torlanix.data.model.apirequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.shoppingcart.ShoppingCartSalePageV3;

public final class SalePageItemValues implements Parcelable {
    public String shopId;
    public String salePageId;
    public ShoppingCartSalePageV3 theSalePage;

    public SalePageItemValues() {
    }

    private SalePageItemValues(Parcel in) {
        this.shopId = in.readString();
        this.salePageId = in.readString();
        // readValue restores the object from the type tag and class name that writeValue wrote,
        // and returns null if null was written.
        this.theSalePage = (ShoppingCartSalePageV3) in.readValue(ShoppingCartSalePageV3.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.salePageId);
        dest.writeValue(this.theSalePage);
    }

    public static final Creator<SalePageItemValues> CREATOR = new Creator<SalePageItemValues>() {
        @Override
        public SalePageItemValues createFromParcel(Parcel source) {
            return new SalePageItemValues(source);
        }

        @Override
        public SalePageItemValues[] newArray(int size) {
            return new SalePageItemValues[size];
        }
    };
}
