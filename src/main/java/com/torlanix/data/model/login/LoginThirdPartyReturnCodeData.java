/*
 * Holds the single session token that Gson reads from the "authSessionToken" key, and parcels it
 * as one string.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginThirdPartyReturnCodeData implements Parcelable {

    @SerializedName("authSessionToken")
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public LoginThirdPartyReturnCodeData() {
    }

    /**
     * Reads the one string writeToParcel writes, so a null token survives the round trip as null.
     */
    public LoginThirdPartyReturnCodeData(Parcel in) {
        mToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mToken);
    }

    /**
     * readParcelable in LoginThirdPartyReturnCode finds this creator through the class loader to
     * rebuild the token object from the parcel.
     */
    public static final Creator<LoginThirdPartyReturnCodeData> CREATOR =
            new Creator<LoginThirdPartyReturnCodeData>() {
                @Override
                public LoginThirdPartyReturnCodeData createFromParcel(Parcel source) {
                    return new LoginThirdPartyReturnCodeData(source);
                }

                @Override
                public LoginThirdPartyReturnCodeData[] newArray(int size) {
                    return new LoginThirdPartyReturnCodeData[size];
                }
            };
}
