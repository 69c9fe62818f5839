/*
 * Wraps one enabled flag and parcels it as an int; the Parcel constructor is private, so instances
 * rebuilt from a parcel come only through CREATOR.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

final public class ShopStatus implements Parcelable {

    public boolean IsEnable;

    public ShopStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IsEnable ? 1 : 0);
    }

    private ShopStatus(Parcel in) {
        // Only the exact value 1 reads back as true, which matches writeToParcel writing nothing
        // but 1 or 0.
        this.IsEnable = in.readInt() == 1;
    }

    public static final Creator<ShopStatus> CREATOR = new Creator<ShopStatus>() {
        @Override
        public ShopStatus createFromParcel(Parcel source) {
            return new ShopStatus(source);
        }

        @Override
        public ShopStatus[] newArray(int size) {
            return new ShopStatus[size];
        }
    };
}
