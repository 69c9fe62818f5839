/*
 * Carries the payload of a promotion-discount response: a count from PromotionCount and the
 * PromotionDiscountList entries from PromotionList. The count is stored as received and is not
 * derived from the list's size.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionDiscountData implements Parcelable {
    @SerializedName("PromotionCount")
    @Expose
    private int promotionCount;
    /**
     * Starts as an empty list, so it stays empty rather than null when the JSON omits
     * PromotionList.
     */
    @SerializedName("PromotionList")
    @Expose
    private List<PromotionDiscountList> promotionList = new ArrayList<>();

    public int getPromotionCount() {
        return promotionCount;
    }

    public List<PromotionDiscountList> getPromotionList() {
        return promotionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.promotionCount);
        // writeList stores each element together with its class, so readList below needs a class
        // loader that can find PromotionDiscountList.
        dest.writeList(this.promotionList);
    }

    public PromotionDiscountData() {
    }

    protected PromotionDiscountData(Parcel in) {
        this.promotionCount = in.readInt();
        // readList appends into an existing list, so a fresh one is created first; after
        // unparceling the list is therefore never null.
        this.promotionList = new ArrayList<>();
        in.readList(this.promotionList, PromotionDiscountList.class.getClassLoader());

    }

    public static final Parcelable.Creator<PromotionDiscountData> CREATOR = new Parcelable.Creator<PromotionDiscountData>() {
        @Override
        public PromotionDiscountData createFromParcel(Parcel source) {
            return new PromotionDiscountData(source);
        }

        @Override
        public PromotionDiscountData[] newArray(int size) {
            return new PromotionDiscountData[size];
        }
    };
}
