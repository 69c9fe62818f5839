/*
 * Wraps the location list so it can be parcelled as part of RefereeLocationList. Each element is
 * written and rebuilt by RefereeLocationListInfo's own parcel code through its CREATOR.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LocationDataRoot implements Parcelable {
    public ArrayList<RefereeLocationListInfo> LocationList;


    public LocationDataRoot() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null LocationList is written as a null marker, and the Parcel constructor reads it
        // back as null, not as an empty list.
        dest.writeTypedList(LocationList);
    }


    public LocationDataRoot(Parcel in) {
        this.LocationList = in.createTypedArrayList(RefereeLocationListInfo.CREATOR);
    }

    public static final Parcelable.Creator<LocationDataRoot> CREATOR = new Parcelable.Creator<LocationDataRoot>() {
        @Override
        public LocationDataRoot createFromParcel(Parcel in) {
            return new LocationDataRoot(in);
        }

        @Override
        public LocationDataRoot[] newArray(int size) {
            return new LocationDataRoot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
