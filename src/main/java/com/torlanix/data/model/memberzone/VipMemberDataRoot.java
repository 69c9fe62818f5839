/*
 * Wraps a member-data response: a Message, a ReturnCode string and the VipMemberData payload under
 * Data. Gson deserializes it, and it passes between components as a Parcelable.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberDataRoot implements Parcelable {

    public static final Parcelable.Creator<VipMemberDataRoot> CREATOR = new Parcelable.Creator<VipMemberDataRoot>() {
        public VipMemberDataRoot createFromParcel(Parcel source) {
            return new VipMemberDataRoot(source);
        }

        public VipMemberDataRoot[] newArray(int size) {
            return new VipMemberDataRoot[size];
        }
    };
    @SerializedName("Data")
    private VipMemberData mDatum;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public VipMemberData getDatum() {
        return mDatum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the message, then the return code, then the payload. The Parcel constructor
        // follows this order and reads the payload with VipMemberData's class loader; a null
        // payload is written as null and comes back null.
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        dest.writeParcelable(this.mDatum, flags);
    }

    public VipMemberDataRoot() {
    }

    public VipMemberDataRoot(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        this.mDatum = in.readParcelable(VipMemberData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
