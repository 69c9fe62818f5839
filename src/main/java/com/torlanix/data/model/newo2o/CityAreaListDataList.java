/*
 * City row with its areas, mapped from the Id, Title and AreaList keys.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One city and its areas. The type is the row's role in the city tree, set by the tree itself.
 */
public class CityAreaListDataList {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("AreaList")
    private ArrayList<CityAreaDataAreaList> mCityAreaDataAreaLists;
    /**
     * Transient, so Gson skips it and it never appears in the JSON. It is 0 until setType is
     * called.
     */
    private transient int mType;

    public int getId() {
        return mId;
    }

    /**
     * Id and title have setters, so a city row can be built or changed by hand; the area rows have
     * no such setters.
     */
    public void setId(int id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns the stored list itself, which is null when AreaList is absent.
     */
    public ArrayList<CityAreaDataAreaList> getCityAreaDataAreaLists() {
        return mCityAreaDataAreaLists;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
