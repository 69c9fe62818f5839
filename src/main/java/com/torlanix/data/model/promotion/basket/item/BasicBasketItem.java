/*
 * Builds a basket item on the client side. Promotion and shop ids are set through setters, and the
 * sale page list is filled through its getter, which returns the live list so callers can add
 * entries to it. For the shared fields it uses the same JSON keys as BasketData. Between
 * components it travels as a Parcelable: two ints followed by a typed list.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasicBasketItem implements Parcelable {
    @SerializedName("PromotionId")
    @Expose
    private int promotionId;
    @SerializedName("ShopId")
    @Expose
    private int shopId;
    @SerializedName("SalePageList")
    @Expose
    private List<BasicBasketSalePageList> salePageList = new ArrayList<>();

    public BasicBasketItem() {
    }

    protected BasicBasketItem(Parcel in) {
        this.promotionId = in.readInt();
        this.shopId = in.readInt();
        // createTypedArrayList pairs with writeTypedList and builds each element through the
        // element CREATOR, so no class loader is needed. It replaces the initial empty list, and a
        // list written as null comes back null.
        this.salePageList = in.createTypedArrayList(BasicBasketSalePageList.CREATOR);
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<BasicBasketSalePageList> getSalePageList() {
        return salePageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.promotionId);
        dest.writeInt(this.shopId);
        dest.writeTypedList(this.salePageList);
    }

    public static final Creator<BasicBasketItem> CREATOR = new Creator<BasicBasketItem>() {
        @Override
        public BasicBasketItem createFromParcel(Parcel source) {
            return new BasicBasketItem(source);
        }

        @Override
        public BasicBasketItem[] newArray(int size) {
            return new BasicBasketItem[size];
        }
    };
}
