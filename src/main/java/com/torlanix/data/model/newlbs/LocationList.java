/*
 * One store covered by a campaign. Latitude and longitude stay strings as sent; nothing here turns
 * them into numbers, and each is null when its key is missing.
 */
package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;

/**
 * One store an LBS campaign covers, with the place of its geofence.
 */
public class LocationList {
    /**
     * A primitive int, so a missing LocationId reads as 0.
     */
    @SerializedName("LocationId")
    private int mLocationId;
    @SerializedName("LocationName")
    private String mLocationName;
    @SerializedName("Latitude")
    private String mLatitude;
    @SerializedName("Longitude")
    private String mLongitude;

    public int getLocationId() {
        return mLocationId;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }
}
