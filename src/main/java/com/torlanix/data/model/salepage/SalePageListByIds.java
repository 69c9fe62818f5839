/*
 * Wraps a list of SalePageShort items so it can be passed through a Parcel as a single typed list.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SalePageListByIds implements Parcelable {

    public ArrayList<SalePageShort> SalepageList;

    public SalePageListByIds() {
    }

    private SalePageListByIds(Parcel in) {
        // createTypedArrayList rebuilds each element with SalePageShort.CREATOR. A list written as
        // null reads back as null, and null elements stay null.
        SalepageList = in.createTypedArrayList(SalePageShort.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes no class names, so the reader must already know the element type.
        // That is why the constructor passes SalePageShort.CREATOR.
        dest.writeTypedList(SalepageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageListByIds> CREATOR = new Parcelable.Creator<SalePageListByIds>() {
        @Override
        public SalePageListByIds createFromParcel(Parcel in) {
            return new SalePageListByIds(in);
        }

        @Override
        public SalePageListByIds[] newArray(int size) {
            return new SalePageListByIds[size];
        }
    };
}
