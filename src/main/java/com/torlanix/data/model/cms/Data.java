/*
 * One layout module as read by Gson: an id string, a moduleKey string and a free-form attributes
 * map.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Data {

    /**
     * Declared as Map<String, Object>, so Gson fills nested JSON objects as maps, numbers as
     * Double and arrays as lists.
     */
    @SerializedName("attributes")
    @Expose
    private Map<String, Object> attributes;
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("moduleKey")
    @Expose
    private String moduleKey;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getModuleKey() {
        return moduleKey;
    }
}
