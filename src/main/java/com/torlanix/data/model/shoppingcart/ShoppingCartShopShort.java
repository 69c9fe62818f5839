/*
 * Groups one shop's cart contents: its id, name, quantity and price totals, plus its product
 * summaries and promotions. Scalars are written first and the two lists last, and the Parcel
 * constructor reads them back in that sequence. Each list element is rebuilt by its own type's
 * CREATOR.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 購物車中的shop，有幾種shop.Id就有一個ShoppingCartShopShort 當中包含此shop的促銷活動以及商品
 */
public final class ShoppingCartShopShort implements Parcelable {

    /** 購物車中的商品*/
    public ArrayList<ShoppingCartSalePageShort> SalePageList;
    /** 購物車中的促銷活動*/
    public ArrayList<ShoppingCartPromotion> Promotion;
    // shop section
    /** 購物車中此appId下底下的商家ID */
    public int ShopId;
    /** 購物車中此appId下底下的商家名稱*/
    public String ShopName;
    /** 同一個shop下面,購物車裡面合計(數)量(去除重複商品)*/
    public int TotalQty;
    /** 同一個shop下面,購物車裡面合計金額*/
    public int TotalPrice;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeInt(this.TotalQty);
        dest.writeInt(this.TotalPrice);
        // writeTypedList writes a length prefix, or -1 for a null list, followed by each element,
        // so a null list comes back as null rather than as an empty list.
        dest.writeTypedList(this.SalePageList);
        dest.writeTypedList(this.Promotion);
    }

    public ShoppingCartShopShort() {
    }

    private ShoppingCartShopShort(Parcel in) {
        this.ShopId = in.readInt();
        this.ShopName = in.readString();
        this.TotalQty = in.readInt();
        this.TotalPrice = in.readInt();
        // The CREATOR given must match the element type written, because a typed list stores no
        // class name for its elements.
        this.SalePageList = in.createTypedArrayList(ShoppingCartSalePageShort.CREATOR);
        this.Promotion = in.createTypedArrayList(ShoppingCartPromotion.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartShopShort> CREATOR = new Creator<ShoppingCartShopShort>() {
        @Override
        public final ShoppingCartShopShort createFromParcel(Parcel source) {
            return new ShoppingCartShopShort(source);
        }

        @Override
        public final ShoppingCartShopShort[] newArray(int size) {
            return new ShoppingCartShopShort[size];
        }
    };
}
