/*
 * Area row mapped from Id and Title. mType is transient, so Gson neither reads nor writes it; it
 * starts at 0 and changes only through setType.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * One area of a city. The type is the row's role in the city tree, set by the tree itself.
 */
public class CityAreaDataAreaList {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    private transient int mType;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
