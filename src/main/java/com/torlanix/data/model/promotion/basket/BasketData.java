/*
 * Models the Data payload of a basket response, filled by Gson and passed between components as a
 * Parcelable. It holds promotion and shop ids, the list of sale page lines, quantity and price
 * totals, and display titles. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Adding or reordering a field means changing both, or every value
 * after the mismatch is read from the wrong bytes. Of all these fields, only the two title getters
 * expose data.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasketData implements Parcelable {
    @SerializedName("PromotionId")
    @Expose
    private int promotionId;
    @SerializedName("ShopId")
    @Expose
    private long shopId;
    @SerializedName("SalePageList")
    @Expose
    private List<BasketSalePageList> salePageList = new ArrayList<>();
    @SerializedName("TotalQty")
    @Expose
    private int totalQty;
    @SerializedName("TotalPrice")
    @Expose
    private double totalPrice;
    @SerializedName("PromotionDiscount")
    @Expose
    private double promotionDiscount;
    @SerializedName("PromotionConditionTitle")
    @Expose
    private String promotionConditionTitle;
    @SerializedName("PromotionDiscountTitle")
    @Expose
    private String promotionDiscountTitle;
    @SerializedName("RecommandConditionTitle")
    @Expose
    private String recommandConditionTitle;

    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.promotionId);
        dest.writeLong(this.shopId);
        // writeList stores each element together with its class name, so the matching readList
        // needs a class loader that can resolve BasketSalePageList.
        dest.writeList(this.salePageList);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.promotionDiscount);
        dest.writeString(this.promotionConditionTitle);
        dest.writeString(this.promotionDiscountTitle);
        dest.writeString(this.recommandConditionTitle);
    }

    public BasketData() {
    }

    protected BasketData(Parcel in) {
        this.promotionId = in.readInt();
        this.shopId = in.readLong();
        // readList adds into an existing list rather than returning one, so a fresh list is
        // created first.
        this.salePageList = new ArrayList<BasketSalePageList>();
        in.readList(this.salePageList, BasketSalePageList.class.getClassLoader());
        this.totalQty = in.readInt();
        this.totalPrice = in.readDouble();
        this.promotionDiscount = in.readDouble();
        this.promotionConditionTitle = in.readString();
        this.promotionDiscountTitle = in.readString();
        this.recommandConditionTitle = in.readString();
    }

    public static final Creator<BasketData> CREATOR = new Creator<BasketData>() {
        @Override
        public BasketData createFromParcel(Parcel source) {
            return new BasketData(source);
        }

        @Override
        public BasketData[] newArray(int size) {
            return new BasketData[size];
        }
    };
}
