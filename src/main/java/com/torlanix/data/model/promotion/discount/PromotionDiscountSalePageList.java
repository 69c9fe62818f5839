/*
 * Pairs a sale page id with the image URL for that page, read from SalePageId and
 * SalePageImageUrl. Only the URL has a getter, but the id is still parceled: an int first, then
 * the string, and both sides must keep that order.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionDiscountSalePageList implements Parcelable {
    @SerializedName("SalePageId")
    @Expose
    private int salePageId;
    @SerializedName("SalePageImageUrl")
    @Expose
    private String salePageImageUrl;

    public String getSalePageImageUrl() {
        return salePageImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.salePageId);
        dest.writeString(this.salePageImageUrl);
    }

    public PromotionDiscountSalePageList() {
    }

    protected PromotionDiscountSalePageList(Parcel in) {
        this.salePageId = in.readInt();
        // A null URL round-trips as null, since writeString and readString carry null.
        this.salePageImageUrl = in.readString();
    }

    public static final Parcelable.Creator<PromotionDiscountSalePageList> CREATOR = new Parcelable.Creator<PromotionDiscountSalePageList>() {
        @Override
        public PromotionDiscountSalePageList createFromParcel(Parcel source) {
            return new PromotionDiscountSalePageList(source);
        }

        @Override
        public PromotionDiscountSalePageList[] newArray(int size) {
            return new PromotionDiscountSalePageList[size];
        }
    };
}
