/*
 * Holds one sale page line of a basket response, parsed by Gson and nested in BasketData's list:
 * page id, SKU id, quantity and price. It is parceled as two longs, then an int, then a double,
 * and the Parcel constructor must read them in that order.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasketSalePageList implements Parcelable {
    @SerializedName("SalePageId")
    @Expose
    private long salePageId;
    @SerializedName("SaleProductSKUId")
    @Expose
    private long saleProductSKUId;
    @SerializedName("Qty")
    @Expose
    private int qty;
    @SerializedName("Price")
    @Expose
    private double price;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.salePageId);
        dest.writeLong(this.saleProductSKUId);
        dest.writeInt(this.qty);
        dest.writeDouble(this.price);
    }

    public BasketSalePageList() {
    }

    /**
     * The order mirrors writeToParcel: salePageId, saleProductSKUId, qty, price. A mismatch
     * between the two long ids would silently swap them without any error.
     */
    protected BasketSalePageList(Parcel in) {
        this.salePageId = in.readLong();
        this.saleProductSKUId = in.readLong();
        this.qty = in.readInt();
        this.price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasketSalePageList> CREATOR = new Creator<BasketSalePageList>() {
        @Override
        public BasketSalePageList createFromParcel(Parcel source) {
            return new BasketSalePageList(source);
        }

        @Override
        public BasketSalePageList[] newArray(int size) {
            return new BasketSalePageList[size];
        }
    };
}
