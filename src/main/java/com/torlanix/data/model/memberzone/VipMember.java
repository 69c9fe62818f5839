/*
 * Carries a member record's ids, shop and status string from JSON, and defines identity by the Id
 * field alone, so instances can be compared or used as hash keys.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMember implements Parcelable {

    @SerializedName("Id")
    private long mId;

    @SerializedName("MemberId")
    private int mMemberId;

    @SerializedName("OuterId")
    private String mOuterId;

    @SerializedName("ShopId")
    private int mShopId;

    @SerializedName("StatusTypeDef")
    private String mStatusTypeDef;

    public long getId() {
        return mId;
    }

    public String getStatusTypeDef() {
        return mStatusTypeDef;
    }

    /**
     * Two VipMember objects are equal when their Id values match, whatever their other fields; for
     * example, Id 7 with ShopId 1 equals Id 7 with ShopId 2. Any argument that is not a VipMember,
     * including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof VipMember) {
            VipMember vipMember = (VipMember) o;
            return vipMember.getId() == mId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed Id, so members that are equal share a hash code, which keeps equals and
        // hashCode consistent.
        return Long.valueOf(mId).hashCode();
    }

    public static final Creator<VipMember> CREATOR = new Creator<VipMember>() {
        public VipMember createFromParcel(Parcel source) {
            return new VipMember(source);
        }

        public VipMember[] newArray(int size) {
            return new VipMember[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // MemberId is written first and Id second; the Parcel constructor reads int, long, string,
        // int, string in the same order.
        dest.writeInt(this.mMemberId);
        dest.writeLong(this.mId);
        dest.writeString(this.mStatusTypeDef);
        dest.writeInt(this.mShopId);
        dest.writeString(this.mOuterId);
    }

    public VipMember() {
    }

    public VipMember(Parcel in) {
        this.mMemberId = in.readInt();
        this.mId = in.readLong();
        this.mStatusTypeDef = in.readString();
        this.mShopId = in.readInt();
        this.mOuterId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
