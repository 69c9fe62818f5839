/*
 * Gson envelope holding a return code, a message and the Data settings. The message has no getter,
 * so only the code and the payload can be read here.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for the VIP shop settings: return code, message and Data payload.
 */
public class VipShopInfo {

    @SerializedName("Data")
    private VipShopInfoData mDatum;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;

    public String getReturnCode() {
        return mReturnCode;
    }

    public VipShopInfoData getDatum() {
        return mDatum;
    }
}
