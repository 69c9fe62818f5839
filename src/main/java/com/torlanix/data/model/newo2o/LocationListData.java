/*
 * Holds the Data part of a location list response, filled by Gson from the JSON keys StoreSort,
 * List and LocationCount, and moved between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: the sort flag as an
 * int, the typed list of LocationListDataList entries, then the count.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationListData implements Parcelable {

    @SerializedName("StoreSort")
    private boolean mStoreSort;
    @SerializedName("List")
    private ArrayList<LocationListDataList> mLists;
    @SerializedName("LocationCount")
    private int mLocationCount;

    public LocationListData() {
    }

    public boolean isStoreSort() {
        return mStoreSort;
    }

    public ArrayList<LocationListDataList> getLists() {
        return mLists;
    }

    public int getLocationCount() {
        return mLocationCount;
    }

    public LocationListData(Parcel in) {
        // The flag travels as an int, and only 1 is read back as true, matching the 1 or 0 written
        // in writeToParcel.
        this.mStoreSort = in.readInt() == 1;
        this.mLists = in.createTypedArrayList(LocationListDataList.CREATOR);
        this.mLocationCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStoreSort ? 1 : 0);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a missing List survives the trip.
        dest.writeTypedList(this.mLists);
        dest.writeInt(this.mLocationCount);
    }

    public static final Parcelable.Creator<LocationListData> CREATOR
            = new Parcelable.Creator<LocationListData>() {

        @Override
        public LocationListData createFromParcel(Parcel source) {
            return new LocationListData(source);
        }

        @Override
        public LocationListData[] newArray(int size) {
            return new LocationListData[size];
        }
    };

}
