/*
 * Holds one gift line of a spend-threshold promotion and flattens it into an Android Parcel so it
 * can be passed between components. The fields are the promotion and gift-detail ids, the product
 * and SKU ids, a title, a quantity and the quantity currently sellable. writeToParcel and the
 * Parcel constructor handle the same seven fields in the same order, and CREATOR hands incoming
 * Parcels to that constructor.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 滿額活動資訊
 *
 */
public class ShoppingCartSalePageGift implements Parcelable {

    /** 購物車滿額活動ID*/
    public int SalePageGiftId;
    /** 贈品主檔明細ID*/
    public int SalePageGiftSlaveId;
    /** 商品ID*/
    public int SalePageId;
    /** 子商品ID*/
    public int SaleProductSKUId;
    /** 商品名稱*/
    public String Title;
    /** 商品數量*/
    public int Qty;
    /** 商品目前可購數量*/
    public int SellingQty;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // SalePageId goes first even though it is declared third; the reading constructor follows
        // this write order, not the field order.
        dest.writeInt(this.SalePageId);
        dest.writeInt(this.SalePageGiftId);
        dest.writeInt(this.SalePageGiftSlaveId);
        dest.writeInt(this.SaleProductSKUId);
        dest.writeString(this.Title);
        dest.writeInt(this.Qty);
        dest.writeInt(this.SellingQty);
    }

    public ShoppingCartSalePageGift() {
    }

    /**
     * Values are read by position, so a new field must go at the same spot here and in
     * writeToParcel, or every later field shifts.
     */
    protected ShoppingCartSalePageGift(Parcel in) {
        this.SalePageId = in.readInt();
        this.SalePageGiftId = in.readInt();
        this.SalePageGiftSlaveId = in.readInt();
        this.SaleProductSKUId = in.readInt();
        this.Title = in.readString();
        this.Qty = in.readInt();
        this.SellingQty = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartSalePageGift> CREATOR = new Creator<ShoppingCartSalePageGift>() {
        @Override
        public ShoppingCartSalePageGift createFromParcel(Parcel source) {
            return new ShoppingCartSalePageGift(source);
        }

        @Override
        public ShoppingCartSalePageGift[] newArray(int size) {
            return new ShoppingCartSalePageGift[size];
        }
    };
}
