/*
 * Carries a member's full name and gender code from JSON, read-only through getters, and sits
 * inside VipMemberData, which parcels it with writeParcelable.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberInfo implements Parcelable {

    @SerializedName("FullName")
    private String mFullName;

    /**
     * The gender is a plain int, so an absent Gender key leaves it at 0.
     */
    @SerializedName("Gender")
    private int mGender;

    public String getFullName() {
        return mFullName;
    }

    public int getGender() {
        return mGender;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the gender; the Parcel constructor reads a string and then an
        // int in the same order.
        dest.writeString(this.mFullName);
        dest.writeInt(this.mGender);
    }

    public VipMemberInfo() {
    }

    public VipMemberInfo(Parcel in) {
        this.mFullName = in.readString();
        this.mGender = in.readInt();
    }

    public static final Parcelable.Creator<VipMemberInfo> CREATOR = new Parcelable.Creator<VipMemberInfo>() {
        public VipMemberInfo createFromParcel(Parcel source) {
            return new VipMemberInfo(source);
        }

        public VipMemberInfo[] newArray(int size) {
            return new VipMemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
