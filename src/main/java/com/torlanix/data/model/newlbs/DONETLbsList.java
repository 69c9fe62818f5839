/*
 * Response envelope whose return code and message have no getters; only the Data payload, one
 * LBSDatum, can be read.
 */
package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the LBS campaigns near a place.
 */
public class DONETLbsList {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private LBSDatum mDatum;

    public LBSDatum getDatum() {
        return mDatum;
    }
}
