/*
 * Holds one sale page line with display data (image URL, SKU property text and title) alongside
 * SKU id, quantity and price, all reached through plain getters and setters. Gson maps it by the
 * SerializedName keys, and BasicBasketItem carries a typed list of it. Its Parcel layout is a
 * long, two strings, a long, an int, a double and a string. The Parcel constructor reads them in
 * that exact order, so a new field must be added at the same position in both methods.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicBasketSalePageList implements Parcelable {
    @SerializedName("SalePageId")
    @Expose
    private long salePageId;
    @SerializedName("SalePageImageUrl")
    @Expose
    private String salePageImageUrl;
    @SerializedName("SkuProperty")
    @Expose
    private String skuProperty;
    @SerializedName("SaleProductSKUId")
    @Expose
    private long saleProductSKUId;
    @SerializedName("Qty")
    @Expose
    private int qty;
    @SerializedName("Price")
    @Expose
    private double price;

    public String getTitle() {
        return mTitle;
    }

    /**
     * This is an ordinary instance field even though it is declared after its getter. Gson fills
     * it from the Title key, and it is the last value written to and read from the Parcel.
     */
    @SerializedName("Title")
    @Expose
    private String mTitle;

    public long getSalePageId() {
        return salePageId;
    }

    public void setSalePageId(long salePageId) {
        this.salePageId = salePageId;
    }

    public String getSalePageImageUrl() {
        return salePageImageUrl;
    }

    public void setSalePageImageUrl(String salePageImageUrl) {
        this.salePageImageUrl = salePageImageUrl;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public long getSaleProductSKUId() {
        return saleProductSKUId;
    }

    public void setSaleProductSKUId(long saleProductSKUId) {
        this.saleProductSKUId = saleProductSKUId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public BasicBasketSalePageList() {
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.salePageId);
        dest.writeString(this.salePageImageUrl);
        dest.writeString(this.skuProperty);
        dest.writeLong(this.saleProductSKUId);
        dest.writeInt(this.qty);
        dest.writeDouble(this.price);
        dest.writeString(this.mTitle);
    }

    /**
     * The reading order must match writeToParcel exactly. Strings and longs alternate here, so any
     * shift would read every later value from the wrong position.
     */
    protected BasicBasketSalePageList(Parcel in) {
        this.salePageId = in.readLong();
        this.salePageImageUrl = in.readString();
        this.skuProperty = in.readString();
        this.saleProductSKUId = in.readLong();
        this.qty = in.readInt();
        this.price = in.readDouble();
        this.mTitle = in.readString();
    }

    public static final Creator<BasicBasketSalePageList> CREATOR = new Creator<BasicBasketSalePageList>() {
        @Override
        public BasicBasketSalePageList createFromParcel(Parcel source) {
            return new BasicBasketSalePageList(source);
        }

        @Override
        public BasicBasketSalePageList[] newArray(int size) {
            return new BasicBasketSalePageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
