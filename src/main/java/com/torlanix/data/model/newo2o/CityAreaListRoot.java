/*
 * Envelope whose return code and message have no getters; only the Data payload can be read, and
 * it is null when its key is absent.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the cities and areas that have stores.
 */
public class CityAreaListRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private CityAreaListData mCityAreaListData;

    public CityAreaListData getCityAreaListData() {
        return mCityAreaListData;
    }
}
