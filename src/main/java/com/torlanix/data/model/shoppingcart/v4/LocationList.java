/*
 * Describes one location: its coordinates, address, city, telephone fields and three time strings.
 * Gson reads it from JSON, and it is passed through a Parcel in field declaration order. The
 * Parcel constructor reads with the same typed calls in the same sequence, and CREATOR exposes
 * that constructor to Android.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationList implements Parcelable {
    /**
     * The numeric fields are primitives, so a JSON object without Latitude, Longitude, CityId or
     * Id leaves them at 0 rather than null. That is also why writeDouble and writeInt can be used,
     * since they have no null case.
     */
    @SerializedName("Latitude")
    private double mLatitude;
    @SerializedName("WeekendTime")
    private String mWeekendTime;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("Longitude")
    private double mLongitude;
    @SerializedName("TelPrepend")
    private String mTelPrepend;
    @SerializedName("Address")
    private String mAddress;
    @SerializedName("NormalTime")
    private String mNormalTime;
    @SerializedName("CityId")
    private int mCityId;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Tel")
    private String mTel;
    @SerializedName("Name")
    private String mName;
    @SerializedName("OperationTime")
    private String mOperationTime;

    public LocationList() {
    }

    public String getWeekendTime() {
        return mWeekendTime;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getNormalTime() {
        return mNormalTime;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed write must pair with a read of the same type at the same position in the
        // constructor below. For example, putting writeDouble(mLatitude) after a writeString would
        // make readDouble consume string data.
        dest.writeDouble(this.mLatitude);
        dest.writeString(this.mWeekendTime);
        dest.writeString(this.mCityName);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mTelPrepend);
        dest.writeString(this.mAddress);
        dest.writeString(this.mNormalTime);
        dest.writeInt(this.mCityId);
        dest.writeInt(this.mId);
        dest.writeString(this.mTel);
        dest.writeString(this.mName);
        dest.writeString(this.mOperationTime);
    }

    protected LocationList(Parcel in) {
        this.mLatitude = in.readDouble();
        this.mWeekendTime = in.readString();
        this.mCityName = in.readString();
        this.mLongitude = in.readDouble();
        this.mTelPrepend = in.readString();
        this.mAddress = in.readString();
        this.mNormalTime = in.readString();
        this.mCityId = in.readInt();
        this.mId = in.readInt();
        this.mTel = in.readString();
        this.mName = in.readString();
        this.mOperationTime = in.readString();
    }

    public static final Parcelable.Creator<LocationList> CREATOR = new Parcelable.Creator<LocationList>() {
        @Override
        public LocationList createFromParcel(Parcel source) {
            return new LocationList(source);
        }

        @Override
        public LocationList[] newArray(int size) {
            return new LocationList[size];
        }
    };
}
