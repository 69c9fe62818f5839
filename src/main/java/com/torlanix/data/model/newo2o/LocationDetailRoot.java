/*
 * Envelope whose Data holds a single store record, returned by getDatum. The return code and
 * message have no getter.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of one store's detail.
 */
public class LocationDetailRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private LocationListDataList mLocationDetail;

    public LocationListDataList getDatum() {
        return mLocationDetail;
    }
}
