/*
 * Holds one sale page line for CalculateBasketItem: page id, SKU id, quantity and price. It has no
 * getters or setters, so its values come from Gson or a Parcel. Its fields and Parcel layout match
 * BasketSalePageList: two longs, an int and a double. The Parcel constructor must read them in the
 * order writeToParcel writes them.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculateBasketSalePageList implements Parcelable {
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

    public CalculateBasketSalePageList() {
    }

    /**
     * Each read takes the next value in the Parcel, so reading qty before the ids would take its
     * value from the first id's bytes.
     */
    protected CalculateBasketSalePageList(Parcel in) {
        this.salePageId = in.readLong();
        this.saleProductSKUId = in.readLong();
        this.qty = in.readInt();
        this.price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalculateBasketSalePageList> CREATOR = new Creator<CalculateBasketSalePageList>() {
        @Override
        public CalculateBasketSalePageList createFromParcel(Parcel source) {
            return new CalculateBasketSalePageList(source);
        }

        @Override
        public CalculateBasketSalePageList[] newArray(int size) {
            return new CalculateBasketSalePageList[size];
        }
    };
}
