/*
 * Envelope whose Data holds the store list data. getDatum returns it, null when Data is absent,
 * and the code and message cannot be read.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the stores of one city or area.
 */
public class LocationListByCityRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private LocationListData mLocationListData;

    public LocationListData getDatum() {
        return mLocationListData;
    }
}
