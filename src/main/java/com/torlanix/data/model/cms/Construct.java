/*
 * Two Gson-read lists of Data modules, one from the header key and one from the center key. Either
 * getter returns null, not an empty list, when its key is absent.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Construct {

    @SerializedName("header")
    @Expose
    private List<Data> header = null;
    @SerializedName("center")
    @Expose
    private List<Data> center = null;

    public List<Data> getHeader() {
        return header;
    }

    public List<Data> getCenter() {
        return center;
    }
}
