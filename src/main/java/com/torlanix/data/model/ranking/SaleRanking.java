/*
 * Holds a return code and a list of sale ranking entries and carries them across Android Parcels.
 * writeToParcel writes the string and then the typed list, and the private Parcel constructor
 * reads them back in that same order. Each entry is written and rebuilt by SaleRankingData's own
 * parcel code through its CREATOR.
 */
package com.torlanix.data.model.ranking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SaleRanking implements Parcelable {
    public String ReturnCode;
    public ArrayList<SaleRankingData> data;

    public SaleRanking() { }

    private SaleRanking(Parcel in) {
        ReturnCode = in.readString();
        // A list that was null when written by writeTypedList comes back as null here, not as an
        // empty list.
        data = in.createTypedArrayList(SaleRankingData.CREATOR);
    }

    public static final Parcelable.Creator<SaleRanking> CREATOR = new Parcelable.Creator<SaleRanking>() {
        @Override
        public SaleRanking createFromParcel(Parcel in) {
            return new SaleRanking(in);
        }

        @Override
        public SaleRanking[] newArray(int size) {
            return new SaleRanking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeTypedList(data);
    }
}
