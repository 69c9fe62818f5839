/*
 * Wraps a member-info reply: Gson fills the return code, message and a nested member object from
 * "ReturnCode", "Message" and "Data", and callers read the code and the nested object through
 * getters. Parceling writes the message, the return code, then the nested object, and the Parcel
 * constructor reads them back in that order.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWizardMemberInfoRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;

    @SerializedName("Message")
    private String mMessage;

    @SerializedName("Data")
    private LocationWizardMemberInfo mCrmMemberInfo;

    public static final Creator<LocationWizardMemberInfoRoot> CREATOR = new Creator<LocationWizardMemberInfoRoot>() {
        @Override
        public LocationWizardMemberInfoRoot createFromParcel(Parcel source) {
            return new LocationWizardMemberInfoRoot(source);
        }

        @Override
        public LocationWizardMemberInfoRoot[] newArray(int size) {
            return new LocationWizardMemberInfoRoot[size];
        }
    };

    public String getReturnCode() {
        return mReturnCode;
    }

    /**
     * Returns the object deserialized from the "Data" key; it stays null if the reply had no such
     * key.
     */
    public LocationWizardMemberInfo getCrmMemberInfo() {
        return mCrmMemberInfo;
    }

    public LocationWizardMemberInfoRoot() {
    }

    public LocationWizardMemberInfoRoot(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // The member type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        mCrmMemberInfo = in.readParcelable(LocationWizardMemberInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        dest.writeParcelable(mCrmMemberInfo, flags);
    }
}
