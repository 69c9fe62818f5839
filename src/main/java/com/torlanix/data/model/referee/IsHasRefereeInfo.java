/*
 * Response wrapper whose getData never returns null. When Data is missing it hands out a fresh
 * HasRefereeInfo whose unset flag is false, so that object reads as unbound.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

public class IsHasRefereeInfo {
    public HasRefereeInfo Data;
    @SerializedName("ReturnCode")
    private String mReturnCode;

    public String getReturnCode() {
        return mReturnCode;
    }

    public HasRefereeInfo getData() {
        if (Data != null) {
            return Data;
        }
        return new HasRefereeInfo();
    }
}
