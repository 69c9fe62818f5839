/*
 * Response carrying a message, a return code and a RefereeSettingInfo. The Gson annotations map
 * the JSON keys Message and ReturnCode onto the prefixed private fields. Parcel transport writes
 * the message, then the return code, then the nested setting, which is the order the Parcel
 * constructor reads them.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationRefereeSetting implements Parcelable {
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    public RefereeSettingInfo Data;

    public LocationRefereeSetting() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public boolean getIsEmployeeColumnVisible() {
        // Both flag getters dereference Data directly, so they throw NullPointerException when the
        // response carried no Data.
        return Data.IsEmployeeColumnVisible;
    }

    public boolean getIsRequireLogin() {
        return Data.IsRequireLogin;
    }

    public LocationRefereeSetting(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // RefereeSettingInfo's class loader lets readParcelable locate its CREATOR. A Data that
        // was null when written comes back as null.
        Data = in.readParcelable(RefereeSettingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationRefereeSetting> CREATOR = new Parcelable.Creator<LocationRefereeSetting>() {
        @Override
        public LocationRefereeSetting createFromParcel(Parcel in) {
            return new LocationRefereeSetting(in);
        }

        @Override
        public LocationRefereeSetting[] newArray(int size) {
            return new LocationRefereeSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        dest.writeParcelable(Data, flags);
    }
}
