package com.torlanix.data.model.o2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * List payload; the parcel holds the sort flag as an int and then the typed item list.
 */
public class LocationListData implements Parcelable {

    @SerializedName("StoreSort")
    private boolean mStoreSort;
    @SerializedName("List")
    private ArrayList<LocationListItem> mLists;

    public LocationListData() {
    }

    public LocationListData(Parcel in) {
        // Reads 1 as true and anything else as false, matching the int written in writeToParcel.
        this.mStoreSort = in.readInt() == 1;
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.mLists = in.createTypedArrayList(LocationListItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStoreSort ? 1 : 0);
        dest.writeTypedList(this.mLists);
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
