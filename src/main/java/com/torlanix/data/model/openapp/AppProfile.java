/*
 * Holds a response envelope whose ReturnCode, Message and Data keys Gson maps onto the fields
 * through @SerializedName, with Data nested as AppProfileData. In a Parcel it writes the return
 * code, then the message, then the profile data as a nested Parcelable. The Parcel constructor
 * reads them back in that order.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppProfile implements Parcelable {
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @SerializedName("Data")
    private AppProfileData mAppProfileData;

    /**
     * Has no getter; it is read only when the object is passed through a Parcel.
     */
    @SerializedName("Message")
    @SuppressWarnings("unused")
    private String mMessage;

    public AppProfile() {

    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public AppProfileData getAppProfileData() {
        return mAppProfileData;
    }

    public AppProfile(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader of AppProfileData lets Parcel find that class's CREATOR; a null written
        // by writeParcelable reads back as null.
        this.mAppProfileData = in.readParcelable(AppProfileData.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppProfile> CREATOR
            = new Parcelable.Creator<AppProfile>() {
        public AppProfile createFromParcel(Parcel in) {
            return new AppProfile(in);
        }

        public AppProfile[] newArray(int size) {
            return new AppProfile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mReturnCode);
        out.writeString(this.mMessage);
        out.writeParcelable(this.mAppProfileData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
