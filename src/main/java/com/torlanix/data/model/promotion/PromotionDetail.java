/*
 * Bundles one Promotion with a list of SalePageShort entries and a list of
 * ShopCategorySalePageListData groups, so they can pass through a Parcel. The three values are
 * written and read in the same order: the nested Promotion first, then the two typed lists.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class PromotionDetail implements Parcelable {

    /**
     * This field has the same name as the class. Inside the class, the name refers to the field
     * wherever it is used as a value.
     */
    public Promotion PromotionDetail;
    public ArrayList<SalePageShort> TargetSalePageList;
    public ArrayList<ShopCategorySalePageListData> ShopCategorySalePageList;

    public PromotionDetail(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(PromotionDetail, i);
        parcel.writeTypedList(TargetSalePageList);
        parcel.writeTypedList(ShopCategorySalePageList);
    }

    protected PromotionDetail(Parcel in) {
        PromotionDetail = in.readParcelable(Promotion.class.getClassLoader());
        TargetSalePageList = in.createTypedArrayList(SalePageShort.CREATOR);
        ShopCategorySalePageList = in.createTypedArrayList(ShopCategorySalePageListData.CREATOR);
    }

    public static final Creator<PromotionDetail> CREATOR = new Creator<PromotionDetail>() {

        @Override
        public PromotionDetail createFromParcel(Parcel in) {
            return new PromotionDetail(in);
        }

        @Override
        public PromotionDetail[] newArray(int size) {
            return new PromotionDetail[size];

        }
    };
}
