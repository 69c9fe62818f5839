/*
 * Carries a short product summary of ids, title, discounted price and picture URL, written to a
 * Parcel and rebuilt by CREATOR through the private Parcel constructor.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品
 *
 */
public final class ShoppingCartSalePageShort implements Parcelable {

    /** 商品ID*/
    public int SalePageId;
    /** 子商品ID*/
    public int SaleProductSKUId;
    /** 商品名稱*/
    public String Title;
    /** 商品價格(有折扣後的價格)*/
    public int Price;
    /** 商品圖片*/
    public String PicUrl;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SalePageId);
        dest.writeInt(this.SaleProductSKUId);
        // writeString accepts null, so a missing Title or PicUrl round-trips as null instead of
        // failing.
        dest.writeString(this.Title);
        dest.writeInt(this.Price);
        dest.writeString(this.PicUrl);
    }

    public ShoppingCartSalePageShort() {
    }

    /**
     * Private, so CREATOR is the only outside way to rebuild from a Parcel; it must read int, int,
     * string, int, string exactly as writeToParcel wrote them.
     */
    private ShoppingCartSalePageShort(Parcel in) {
        this.SalePageId = in.readInt();
        this.SaleProductSKUId = in.readInt();
        this.Title = in.readString();
        this.Price = in.readInt();
        this.PicUrl = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartSalePageShort> CREATOR = new Creator<ShoppingCartSalePageShort>() {
        @Override
        public final ShoppingCartSalePageShort createFromParcel(Parcel source) {
            return new ShoppingCartSalePageShort(source);
        }

        @Override
        public final ShoppingCartSalePageShort[] newArray(int size) {
            return new ShoppingCartSalePageShort[size];
        }
    };
}
