/*
 * Holds a promotion id, a shop id and a list of price-bearing sale page lines under the same JSON
 * keys as BasicBasketItem. It has no accessors, so the shown code sets its values only through
 * Gson or a Parcel. It parcels the two ints followed by a typed list, and the Parcel constructor
 * reads them back in that order.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CalculateBasketItem implements Parcelable {
    @SerializedName("PromotionId")
    @Expose
    private int promotionId;
    @SerializedName("ShopId")
    @Expose
    private int shopId;
    @SerializedName("SalePageList")
    @Expose
    private List<CalculateBasketSalePageList> salePageList = new ArrayList<>();

    public CalculateBasketItem() {
    }

    protected CalculateBasketItem(Parcel in) {
        this.promotionId = in.readInt();
        this.shopId = in.readInt();
        // The list is rebuilt through CalculateBasketSalePageList.CREATOR to match writeTypedList,
        // replacing the empty initial list.
        this.salePageList = in.createTypedArrayList(CalculateBasketSalePageList.CREATOR);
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

    public static final Creator<CalculateBasketItem> CREATOR = new Creator<CalculateBasketItem>() {
        @Override
        public CalculateBasketItem createFromParcel(Parcel source) {
            return new CalculateBasketItem(source);
        }

        @Override
        public CalculateBasketItem[] newArray(int size) {
            return new CalculateBasketItem[size];
        }
    };
}
