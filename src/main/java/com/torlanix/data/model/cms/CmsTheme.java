/*
 * Top-level theme payload read by Gson: a Construct holding the header and center module lists,
 * plus an image path string from imageRoutePath.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmsTheme {
    /**
     * Null when the JSON has no construct object.
     */
    @SerializedName("construct")
    @Expose
    private Construct construct;
    @SerializedName("imageRoutePath")
    @Expose
    private String imageRoutePath;

    public String getImageRoutePath() {
        return imageRoutePath;
    }

    public Construct getConstruct() {
        return construct;
    }
}
