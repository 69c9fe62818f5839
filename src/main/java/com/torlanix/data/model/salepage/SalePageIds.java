/*
 * Wraps an int array of sale page ids so it can travel in a Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageIds implements Parcelable {

    public int[] ids;

    public SalePageIds() {
    }

    private SalePageIds(Parcel in) {
        ids = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeIntArray stores the length and then each value, or -1 for a null array.
        // createIntArray turns that -1 back into null.
        dest.writeIntArray(ids);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageIds> CREATOR = new Parcelable.Creator<SalePageIds>() {
        @Override
        public SalePageIds createFromParcel(Parcel in) {
            return new SalePageIds(in);
        }

        @Override
        public SalePageIds[] newArray(int size) {
            return new SalePageIds[size];
        }
    };
}
