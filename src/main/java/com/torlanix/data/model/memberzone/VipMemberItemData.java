/*
 * Wraps a response with ReturnCode, Message and a VipKeyInData payload under Data. Only the
 * payload is exposed, through getDatum, and the whole object can be passed as a Parcelable.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberItemData implements Parcelable {

    public static final Parcelable.Creator<VipMemberItemData> CREATOR = new Parcelable.Creator<VipMemberItemData>() {
        public VipMemberItemData createFromParcel(Parcel source) {
            return new VipMemberItemData(source);
        }

        public VipMemberItemData[] newArray(int size) {
            return new VipMemberItemData[size];
        }
    };
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private VipKeyInData mVipKeyInData;

    public VipKeyInData getDatum() {
        return mVipKeyInData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the return code, then the message, then the payload, and the Parcel constructor
        // reads in the same order. A null payload is restored as null via VipKeyInData's class
        // loader.
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        dest.writeParcelable(this.mVipKeyInData, flags);
    }

    public VipMemberItemData() {
    }

    public VipMemberItemData(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        this.mVipKeyInData = in.readParcelable(VipKeyInData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
