/*
 * Holds one promotion condition: a total quantity, a total price, a discount price and a discount
 * rate. The fields carry no SerializedName, so their own capitalised names serve as the JSON keys,
 * as in PromotionV2Data.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionConditionList implements Parcelable {
    private int TotalQty;
    private int TotalPrice;
    private int DiscountPrice;
    private double DiscountRate;

    public int getTotalQty() {
        return TotalQty;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public int getDiscountPrice() {
        return DiscountPrice;
    }

    public double getDiscountRate() {
        return DiscountRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalQty);
        dest.writeInt(this.TotalPrice);
        dest.writeInt(this.DiscountPrice);
        // The rate is a double written after the three ints, so the Parcel constructor must read
        // three ints and then a double in this same order.
        dest.writeDouble(this.DiscountRate);
    }

    public PromotionConditionList() {
    }

    protected PromotionConditionList(Parcel in) {
        this.TotalQty = in.readInt();
        this.TotalPrice = in.readInt();
        this.DiscountPrice = in.readInt();
        this.DiscountRate = in.readDouble();
    }

    public static final Parcelable.Creator<PromotionConditionList> CREATOR = new Parcelable.Creator<PromotionConditionList>() {
        @Override
        public PromotionConditionList createFromParcel(Parcel source) {
            return new PromotionConditionList(source);
        }

        @Override
        public PromotionConditionList[] newArray(int size) {
            return new PromotionConditionList[size];
        }
    };
}
