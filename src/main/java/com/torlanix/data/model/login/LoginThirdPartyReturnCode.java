/*
 * Represents the reply to a third-party login: Gson fills a return code, a message and a nested
 * object from "Data" that carries the session token. Parceling stores the two strings and then the
 * nested object, and the Parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginThirdPartyReturnCode implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;

    @SerializedName("Message")
    private String mMessage;

    @SerializedName("Data")
    private LoginThirdPartyReturnCodeData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Null when the reply has no "Data" key, so callers must check it before reading the token.
     */
    public LoginThirdPartyReturnCodeData getData() {
        return mData;
    }

    public LoginThirdPartyReturnCode() {
    }

    public LoginThirdPartyReturnCode(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        mData = in.readParcelable(LoginThirdPartyReturnCodeData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        // writeParcelable stores the nested object's class name before its fields; a null mData is
        // written as a null marker and read back as null.
        dest.writeParcelable(mData, flags);
    }

    public static final Creator<LoginThirdPartyReturnCode> CREATOR = new Creator<LoginThirdPartyReturnCode>() {
        @Override
        public LoginThirdPartyReturnCode createFromParcel(Parcel source) {
            return new LoginThirdPartyReturnCode(source);
        }

        @Override
        public LoginThirdPartyReturnCode[] newArray(int size) {
            return new LoginThirdPartyReturnCode[size];
        }
    };
}
