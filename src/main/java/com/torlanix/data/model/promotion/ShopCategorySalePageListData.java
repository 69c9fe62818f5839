/*
 * Holds a list of SalePageShort entries together with a name, a count, a parent category id and
 * text, display category text, a list mode and a status string. Gson fills it from JSON, and it
 * moves through a Parcel. The SerializedName annotations fix the JSON keys, so the Java fields can
 * be renamed without breaking parsing. Only four fields have getters, but count,
 * parentCategoryText, displayCategoryText and statusdef are still written to and read from the
 * Parcel.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public class ShopCategorySalePageListData implements Parcelable{
    /**
     * Gson sets these private fields by reflection, so parsing needs no setters.
     */
    @SerializedName("data")
    private ArrayList<SalePageShort> data;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("parentCategoryText")
    private String parentCategoryText;
    @SerializedName("parentCategoryId")
    private int parentCategoryId;
    @SerializedName("displayCategoryText")
    private String displayCategoryText;
    @SerializedName("listmode")
    private String listmode;
    @SerializedName("statusdef")
    private String statusdef;

    public ArrayList<SalePageShort> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public String getListmode() {
        return listmode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The SalePageShort list is written first. The constructor must read it first too, with
        // SalePageShort.CREATOR, before the strings and ints that follow.
        parcel.writeTypedList(data);
        parcel.writeString(name);
        parcel.writeInt(count);
        parcel.writeString(parentCategoryText);
        parcel.writeInt(parentCategoryId);
        parcel.writeString(displayCategoryText);
        parcel.writeString(listmode);
        parcel.writeString(statusdef);
    }

    public ShopCategorySalePageListData() {
    }

    protected ShopCategorySalePageListData(Parcel in) {
        data = in.createTypedArrayList(SalePageShort.CREATOR);
        name = in.readString();
        count = in.readInt();
        parentCategoryText = in.readString();
        parentCategoryId = in.readInt();
        displayCategoryText = in.readString();
        listmode = in.readString();
        statusdef = in.readString();
    }

    public static final Creator<ShopCategorySalePageListData> CREATOR = new Creator<ShopCategorySalePageListData>() {

        @Override
        public ShopCategorySalePageListData createFromParcel(Parcel in) {
            return new ShopCategorySalePageListData(in);
        }

        @Override
        public ShopCategorySalePageListData[] newArray(int size) {
            return new ShopCategorySalePageListData[size];
        }
    };
}
