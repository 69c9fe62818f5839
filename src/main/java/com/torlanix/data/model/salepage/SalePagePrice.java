/*
 * Holds a sale price and a suggested price as primitive doubles and parcels them in that order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePagePrice implements Parcelable {

    public double Price;

    public double SuggestPrice;


    public SalePagePrice() { }

    private SalePagePrice(Parcel in) {
        // Primitive doubles have no null case, so prices that were never set read back as 0.0. The
        // two reads must stay in the same order as the writes.
        Price = in.readDouble();
        SuggestPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Price);
        dest.writeDouble(SuggestPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePagePrice> CREATOR = new Parcelable.Creator<SalePagePrice>() {
        @Override
        public SalePagePrice createFromParcel(Parcel in) {
            return new SalePagePrice(in);
        }

        @Override
        public SalePagePrice[] newArray(int size) {
            return new SalePagePrice[size];
        }
    };
}
