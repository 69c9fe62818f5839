/*
 * Gson-mapped state response made of a boolean result and a string-to-string map read from the
 * JSON key themeColorInfo.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CmsState {
    /**
     * Stays null when the JSON omits themeColorInfo.
     */
    @SerializedName("themeColorInfo")
    @Expose
    private Map<String, String> themeColorInfo = null;
    /**
     * Primitive, so it reads as false when the key is missing.
     */
    @SerializedName("result")
    @Expose
    private boolean result;

    public boolean getResult() {
        return result;
    }

    public Map<String, String> getThemeColorInfo() {
        return themeColorInfo;
    }
}
