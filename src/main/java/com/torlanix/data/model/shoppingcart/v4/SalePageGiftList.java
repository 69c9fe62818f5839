/*
 * Carries one gift entry attached to a sale page, filled from JSON by Gson through @SerializedName
 * keys and passed between Android components as a Parcel. Only the title and the selling quantity
 * have getters. The ids and qty still go through the parcel round trip with the rest.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalePageGiftList implements Parcelable{

    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;
    @Expose
    @SerializedName("SalePageGiftId")
    private Integer salePageGiftId;
    @Expose
    @SerializedName("SalePageGiftSlaveId")
    private Integer salePageGiftSlaveId;
    @Expose
    @SerializedName("SaleProductSKUId")
    private Integer saleProductSKUId;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Qty")
    private Integer qty;
    @Expose
    @SerializedName("SellingQty")
    private Integer sellingQty;

    public String getTitle(){
        return this.title;
    }

    public Integer getSellingQty(){
        return this.sellingQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all seven fields in declaration order; the parcel constructor must read them in
        // exactly this order, because a Parcel stores no field names.
        dest.writeValue(salePageId);
        dest.writeValue(salePageGiftId);
        dest.writeValue(salePageGiftSlaveId);
        dest.writeValue(saleProductSKUId);
        // writeString keeps a null title as null, and writeValue tags each boxed number with its
        // type, so null numbers survive too.
        dest.writeString(title);
        dest.writeValue(qty);
        dest.writeValue(sellingQty);
    }

    public static final Creator<SalePageGiftList> CREATOR = new Creator<SalePageGiftList>() {
        @Override
        public SalePageGiftList createFromParcel(Parcel in) {
            return new SalePageGiftList(in);
        }

        @Override
        public SalePageGiftList[] newArray(int size) {
            return new SalePageGiftList[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field; each cast holds only while the value read at that
     * position was written as an Integer.
     */
    protected SalePageGiftList(Parcel in) {
        salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        salePageGiftId = (Integer) in.readValue(Integer.class.getClassLoader());
        salePageGiftSlaveId = (Integer) in.readValue(Integer.class.getClassLoader());
        saleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        qty = (Integer) in.readValue(Integer.class.getClassLoader());
        sellingQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
