/*
 * Carries one page of sale items for a shop category together with its total size and the status,
 * list mode, ordering and data source labels. Gson maps the capitalized JSON keys onto the
 * lowercase fields, and the object is parceled so it can travel between Android components, for
 * example nested inside SalePageListReturnCode.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class SalePageListData implements Parcelable {

    @SerializedName("SalePageList")
    public ArrayList<SalePageShort> salePageList;
    @SerializedName("TotalSize")
    public int totalSize;
    @SerializedName("ShopCategoryId")
    public int shopCategoryId;
    @SerializedName("ShopCategoryName")
    public String shopCategoryName;
    @SerializedName("StatusDef")
    public String statusDef;
    @SerializedName("ListModeDef")
    public String listModeDef;
    @SerializedName("OrderByDef")
    public String orderByDef;
    @SerializedName("DataSource")
    public String dataSource;

    public SalePageListData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the constructor reads it first; every later field must also keep
        // the same position on both sides.
        dest.writeTypedList(this.salePageList);
        dest.writeInt(this.totalSize);
        dest.writeInt(this.shopCategoryId);
        dest.writeString(this.shopCategoryName);
        dest.writeString(this.statusDef);
        dest.writeString(this.listModeDef);
        dest.writeString(this.orderByDef);
        dest.writeString(this.dataSource);
    }

    protected SalePageListData(Parcel in) {
        // Each SalePageShort is rebuilt through its own CREATOR; a list written as null comes back
        // as null.
        this.salePageList = in.createTypedArrayList(SalePageShort.CREATOR);
        this.totalSize = in.readInt();
        this.shopCategoryId = in.readInt();
        this.shopCategoryName = in.readString();
        this.statusDef = in.readString();
        this.listModeDef = in.readString();
        this.orderByDef = in.readString();
        this.dataSource = in.readString();
    }

    public static final Creator<SalePageListData> CREATOR = new Creator<SalePageListData>() {
        @Override
        public SalePageListData createFromParcel(Parcel source) {
            return new SalePageListData(source);
        }

        @Override
        public SalePageListData[] newArray(int size) {
            return new SalePageListData[size];
        }
    };
}
