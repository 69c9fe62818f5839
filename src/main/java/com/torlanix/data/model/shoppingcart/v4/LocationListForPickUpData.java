/*
 * Wraps the array found under the "LocationList" JSON key and parcels it as a typed list of
 * LocationList objects.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationListForPickUpData implements Parcelable {
    @SerializedName("LocationList")
    private List<LocationList> mLocationGroupLists;

    public List<LocationList> getLocationLists() {
        return mLocationGroupLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, then each LocationList through its own
        // writeToParcel. The constructor rebuilds them with LocationList.CREATOR, and a null list
        // round-trips as null.
        dest.writeTypedList(this.mLocationGroupLists);
    }

    protected LocationListForPickUpData(Parcel in) {
        this.mLocationGroupLists = in.createTypedArrayList(LocationList.CREATOR);
    }

    public static final Creator<LocationListForPickUpData> CREATOR = new Creator<LocationListForPickUpData>() {
        @Override
        public LocationListForPickUpData createFromParcel(Parcel source) {
            return new LocationListForPickUpData(source);
        }

        @Override
        public LocationListForPickUpData[] newArray(int size) {
            return new LocationListForPickUpData[size];
        }
    };
}
