/*
 * Models a shop category tree node that Gson fills from JSON under several key spellings and that
 * Android can pass between components as a Parcel. Each node may carry child nodes of the same
 * type in ChildList, so both parceling and unparceling recurse down the tree.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category implements Parcelable {
    /**
     * Gson fills this field from whichever of the listed keys appears in the JSON, and uses the
     * first name when writing JSON.
     */
    @SerializedName(value = "CategoryId", alternate = {"ShopCategory_Id", "Id"})
    private int CategoryId;
    @SerializedName(value = "Name", alternate = {"ShopCategory_Name", "Title"})
    private String Name;
    @SerializedName(value = "Sort", alternate = {"ShopCategory_Sort"})
    private int Sort;
    @SerializedName(value = "Count", alternate = {"SalePageCount"})
    private int Count;
    @SerializedName(value = "ChildList", alternate = {"SubShopCategories"})
    private ArrayList<Category> ChildList;
    @SerializedName(value = "IsParent",alternate = {"ShopCategory_IsParent"})
    private boolean IsParent;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public ArrayList<Category> getChildList() {
        return ChildList;
    }

    public boolean isParent() {
        return IsParent;
    }

    public Category() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must exactly match the reads in the Parcel constructor, since a
        // Parcel holds values by position, not by name.
        dest.writeInt(this.CategoryId);
        dest.writeString(this.Name);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Count);
        // A null child list is written as a length of -1 and read back as null, so a leaf node
        // keeps null rather than an empty list.
        dest.writeTypedList(this.ChildList);
        dest.writeByte(this.IsParent ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this.CategoryId = in.readInt();
        this.Name = in.readString();
        this.Sort = in.readInt();
        this.Count = in.readInt();
        this.ChildList = in.createTypedArrayList(CREATOR);
        this.IsParent = in.readByte() != 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
