/*
 * One district entry, a zip code and a name, filled from the JSON keys "ZipCode" and "District"
 * and read only through its getters. CityArea parcels a list of these, calling writeToParcel on
 * each and rebuilding each through CREATOR. The constructor reads the int zip code before the
 * name, matching the write order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DistrictList implements Parcelable {

    @SerializedName("ZipCode")
    private int mZipCode;

    @SerializedName("District")
    private String mDistrict;

    public DistrictList() {

    }

    public String getDistrict() {
        return mDistrict;
    }

    public int getZipCode() {
        return mZipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mZipCode);
        dest.writeString(mDistrict);
    }

    public DistrictList(Parcel in) {
        this.mZipCode = in.readInt();
        this.mDistrict = in.readString();
    }

    public static final Creator<DistrictList> CREATOR = new Creator<DistrictList>() {
        @Override
        public DistrictList createFromParcel(Parcel source) {
            return new DistrictList(source);
        }

        @Override
        public DistrictList[] newArray(int size) {
            return new DistrictList[size];
        }
    };
}
