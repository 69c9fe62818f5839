/*
 * Holds the profile payload: a nested BranchMetricsService and a CDN domain string, filled by Gson
 * from the BranchMetricsService and CDNDomain keys. In a Parcel the nested object comes first and
 * the string second, the order both writeToParcel and the Parcel constructor follow.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppProfileData implements Parcelable {
    /**
     * Has no getter, so outside a Parcel it is reachable only through Gson or reflection.
     */
    @SerializedName("BranchMetricsService")
    private BranchMetricsService mBranchMetricsService;

    @SerializedName("CDNDomain")
    private String mCDNDomain;

    public AppProfileData() {

    }

    public String getCDNDomain() {
        return mCDNDomain;
    }

    public AppProfileData(Parcel in) {
        // Reads the nested object first because writeToParcel writes it first; a null written
        // there reads back as null.
        this.mBranchMetricsService = in.readParcelable(BranchMetricsService.class.getClassLoader());
        this.mCDNDomain = in.readString();
    }

    public static final Parcelable.Creator<AppProfileData> CREATOR
            = new Parcelable.Creator<AppProfileData>() {
        public AppProfileData createFromParcel(Parcel in) {
            return new AppProfileData(in);
        }

        public AppProfileData[] newArray(int size) {
            return new AppProfileData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.mBranchMetricsService, flags);
        out.writeString(this.mCDNDomain);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
