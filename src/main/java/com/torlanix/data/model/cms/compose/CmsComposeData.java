/*
 * Top-level Gson target for a compose response: the ReturnCode string plus a list of Datum
 * entries, each carrying a category id. The list is left null when Data is absent.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsComposeData {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private List<Datum> data = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<Datum> getData() {
        return data;
    }

}
