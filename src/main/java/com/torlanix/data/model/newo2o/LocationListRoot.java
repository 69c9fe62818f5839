/*
 * Top-level envelope of the location list response: Gson fills the return code, message and nested
 * LocationListData from the keys ReturnCode, Message and Data, and getDatum hands the nested part
 * to callers. Parceling writes the two strings and then the nested object with writeParcelable,
 * which stores its class name so readParcelable can find LocationListData.CREATOR.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationListRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private LocationListData mLocationListData;

    public LocationListRoot() {
    }

    public LocationListData getDatum() {
        return mLocationListData;
    }

    public LocationListRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader of LocationListData lets the nested CREATOR be resolved; a null Data is
        // written as a null name and read back as null.
        this.mLocationListData = in.readParcelable(LocationListData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        dest.writeParcelable(this.mLocationListData, flags);
    }

    public static final Parcelable.Creator<LocationListRoot> CREATOR
            = new Parcelable.Creator<LocationListRoot>() {

        @Override
        public LocationListRoot createFromParcel(Parcel source) {
            return new LocationListRoot(source);
        }

        @Override
        public LocationListRoot[] newArray(int size) {
            return new LocationListRoot[size];
        }
    };
}
