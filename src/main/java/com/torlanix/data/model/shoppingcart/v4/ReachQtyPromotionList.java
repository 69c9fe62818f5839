/*
 * Holds one reach-quantity promotion, filled from JSON by Gson through the @SerializedName keys
 * and passed between Android components as a Parcel. writeToParcel and the parcel constructor must
 * handle the fields in the same order: payment, quantity, promotion id, page id list, then
 * condition list. That order differs from the field declaration order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReachQtyPromotionList implements Parcelable {

    @Expose
    @SerializedName("SalePageIdList")
    private List<Long> salePageIdList;
    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;
    @Expose
    @SerializedName("TotalQty")
    private Integer totalQty;
    @Expose
    @SerializedName("PromotionId")
    private Long promotionId;
    @Expose
    @SerializedName("CalculatedConditions")
    private List<CalculatedCondition> calculatedConditions;

    /**
     * readValue restores each boxed number from the type tag that writeValue stored, so a null
     * written out comes back as null rather than zero.
     */
    protected ReachQtyPromotionList(Parcel in) {
        totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        totalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        promotionId = (Long) in.readValue(Long.class.getClassLoader());
        // readList adds into a list that already exists, so the list is created first; the Long
        // class loader is passed for restoring each entry.
        salePageIdList = new ArrayList<>();
        in.readList(salePageIdList, Long.class.getClassLoader());
        // Uses CalculatedCondition.CREATOR to match writeTypedList, which stores no class names;
        // if a null list was written, this returns null.
        calculatedConditions = in.createTypedArrayList(CalculatedCondition.CREATOR);
    }

    /**
     * Both lists start empty, so a freshly built instance returns empty lists rather than null,
     * while the three numbers stay null.
     */
    public ReachQtyPromotionList() {
        this.salePageIdList = new ArrayList<>();
        this.calculatedConditions = new ArrayList<>();
    }

    public Integer getTotalQty() {
        return totalQty;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it show up in this object.
     */
    public List<Long> getSalePageIdList() {
        return salePageIdList;
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return calculatedConditions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalPayment);
        dest.writeValue(totalQty);
        dest.writeValue(promotionId);
        dest.writeList(salePageIdList);
        dest.writeTypedList(calculatedConditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ReachQtyPromotionList> CREATOR = new Parcelable
            .Creator<ReachQtyPromotionList>() {
        @Override
        public ReachQtyPromotionList createFromParcel(Parcel in) {
            return new ReachQtyPromotionList(in);
        }

        @Override
        public ReachQtyPromotionList[] newArray(int size) {
            return new ReachQtyPromotionList[size];
        }
    };
}
