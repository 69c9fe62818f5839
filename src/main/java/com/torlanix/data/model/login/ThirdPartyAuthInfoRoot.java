/*
 * Wraps the reply that carries the third-party sign-in setup: Gson fills the return code, message
 * and a nested setup object from "ReturnCode", "Message" and "Data". Parceling writes the two
 * strings then the nested object, and the Parcel constructor reads them in the same order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyAuthInfoRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;

    @SerializedName("Message")
    private String mMessage;

    @SerializedName("Data")
    private ThirdPartyAuthInfoData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public ThirdPartyAuthInfoData getData() {
        return mData;
    }

    public ThirdPartyAuthInfoRoot() {
    }

    public ThirdPartyAuthInfoRoot(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // The setup type's class loader lets readParcelable find the class whose name
        // writeParcelable stored; a null setup object comes back as null.
        mData = in.readParcelable(ThirdPartyAuthInfoData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        dest.writeParcelable(mData, flags);
    }

    public static final Creator<ThirdPartyAuthInfoRoot> CREATOR = new Creator<ThirdPartyAuthInfoRoot>() {
        @Override
        public ThirdPartyAuthInfoRoot createFromParcel(Parcel source) {
            return new ThirdPartyAuthInfoRoot(source);
        }

        @Override
        public ThirdPartyAuthInfoRoot[] newArray(int size) {
            return new ThirdPartyAuthInfoRoot[size];
        }
    };
}
