/*
 * Holds the city list and the overseas flag. The flag is a primitive boolean, so a missing key
 * reads as false, while the list is null when List is absent; getLists returns the stored list
 * itself.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The cities with stores, and whether any store is overseas.
 */
public class CityAreaListData {

    @SerializedName("List")
    private ArrayList<CityAreaListDataList> mLists;
    @SerializedName("IsOverseaLocationExist")
    private boolean mOverseaLocationExist;

    public ArrayList<CityAreaListDataList> getLists() {
        return mLists;
    }

    public boolean isOverseaLocationExist() {
        return mOverseaLocationExist;
    }
}
