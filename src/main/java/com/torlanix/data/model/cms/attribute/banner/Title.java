/*
 * Module heading read by Gson: a text string and an isTurnOn flag. The flag is false whenever the
 * JSON leaves it out.
 */
package com.torlanix.data.model.cms.attribute.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title {

    @SerializedName("isTurnOn")
    @Expose
    private boolean isTurnOn;
    @SerializedName("text")
    @Expose
    private String text;


    public boolean getIsTurnOn() {
        return isTurnOn;
    }

    public String getText() {
        return text;
    }
}
