/*
 * Represents one city with its districts, filled from the JSON keys "City" and "DistrictList" and
 * passed between components as a Parcel. The district list is written first and the city name
 * second. The Parcel constructor mirrors that order and rebuilds each element with
 * DistrictList.CREATOR.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityArea implements Parcelable {

    @SerializedName("DistrictList")
    private List<DistrictList> mDistrictLists;

    @SerializedName("City")
    private String mCity;

    public CityArea(){

    }

    public String getCity() {
        return mCity;
    }

    public List<DistrictList> getDistrictLists() {
        return mDistrictLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDistrictLists);
        dest.writeString(mCity);
    }

    public CityArea(Parcel in) {
        // The list is created first because readTypedList fills an existing list instead of
        // returning one, which also leaves mDistrictLists non-null after unparceling.
        this.mDistrictLists = new ArrayList<>();
        in.readTypedList(mDistrictLists, DistrictList.CREATOR);
        this.mCity = in.readString();
    }

    public static final Creator<CityArea> CREATOR = new Creator<CityArea>() {
        @Override
        public CityArea createFromParcel(Parcel source) {
            return new CityArea(source);
        }

        @Override
        public CityArea[] newArray(int size) {
            return new CityArea[size];
        }
    };
}
