/*
 * Models a response envelope with a ReturnCode, a Message and a Data object that holds the
 * location list. That Data object is nested inside this object's own Parcel. Only the return code
 * and the data object have getters.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationListForPickup implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private LocationListForPickUpData mLocationListForPickUpData;

    public LocationListForPickup() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public LocationListForPickUpData getLocationListForPickUpData() {
        return mLocationListForPickUpData;
    }

    public LocationListForPickup(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // readParcelable first reads the class name that writeParcelable stored, then uses this
        // class loader to find that class's CREATOR. If the Data field was null when written, it
        // comes back null.
        this.mLocationListForPickUpData = in.readParcelable(LocationListForPickUpData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationListForPickup> CREATOR = new Parcelable.Creator<LocationListForPickup>() {

        @Override
        public LocationListForPickup createFromParcel(Parcel source) {
            return new LocationListForPickup(source);
        }

        @Override
        public LocationListForPickup[] newArray(int size) {
            return new LocationListForPickup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // Passes the caller's flags on to the nested object's writeToParcel.
        dest.writeParcelable(this.mLocationListForPickUpData, flags);
    }
}
