/*
 * Holds a reply as three public string fields whose names match the JSON keys "ReturnCode", "Data"
 * and "Message", so Gson maps them by field name with no annotations. Parceling writes and reads
 * them in the same order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginReturnCode implements Parcelable {
    public String ReturnCode;
    /**
     * Data is a plain string here, not a nested object.
     */
    public String Data;
    public String Message;

    public LoginReturnCode(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readString();
        Message = in.readString();
    }

    public LoginReturnCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Data);
        dest.writeString(Message);
    }

    public static Parcelable.Creator<LoginReturnCode> CREATOR = new Parcelable.Creator<LoginReturnCode>() {
        @Override
        public LoginReturnCode createFromParcel(Parcel source) {
            return new LoginReturnCode(source);
        }

        @Override
        public LoginReturnCode[] newArray(int size) {
            return new LoginReturnCode[size];
        }
    };
}
