/*
 * Represents one drop-down choice, a Value with its Desc text, which Gson reads from JSON and
 * which passes between components as a Parcelable; VipKeyInDisplay holds a list of these and
 * rebuilds them through CREATOR.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipKeyInDropDownEntity implements Parcelable {

    public static final Parcelable.Creator<VipKeyInDropDownEntity> CREATOR = new Parcelable.Creator<VipKeyInDropDownEntity>() {
        public VipKeyInDropDownEntity createFromParcel(Parcel source) {
            return new VipKeyInDropDownEntity(source);
        }

        public VipKeyInDropDownEntity[] newArray(int size) {
            return new VipKeyInDropDownEntity[size];
        }
    };
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("Value")
    private String mValue;

    public void setValue(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Value is written before Desc, the reverse of the field declaration order. The Parcel
        // constructor mirrors this, so swapping either side would silently exchange the two
        // strings.
        dest.writeString(this.mValue);
        dest.writeString(this.mDesc);
    }

    public VipKeyInDropDownEntity() {
    }

    public VipKeyInDropDownEntity(Parcel in) {
        this.mValue = in.readString();
        this.mDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
