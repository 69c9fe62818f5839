/*
 * Holds calculated figures for one condition: quantities, total price, discount price and rate,
 * payment total, a matched flag and a sale-page quantity. Gson maps these from JSON keys, and the
 * object can also travel through a Parcel. Every field is boxed and written with writeValue, so
 * any of them may be null, and the Parcel constructor reads them back in the same nine-step order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculatedCondition implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Long id;

    @Expose
    @SerializedName("TotalQty")
    private Long totalQty;

    @Expose
    @SerializedName("TotalPrice")
    private Long totalPrice;

    @Expose
    @SerializedName("DiscountPrice")
    private Double discountPrice;

    @Expose
    @SerializedName("DiscountRate")
    private Long discountRate;

    @Expose
    @SerializedName("ReachQtyCount")
    private Long reachQtyCount;

    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    @Expose
    @SerializedName("IsMatched")
    private Boolean isMatched;

    @Expose
    @SerializedName("SalePageTotalQty")
    private Long salePageTotalQty;

    /**
     * Gson can create the object through this no-argument constructor. Any field missing from the
     * JSON then stays null.
     */
    public CalculatedCondition() {
    }

    public Long getId() {

        return this.id;
    }

    public Double getTotalPayment() {

        return this.totalPayment;
    }

    public Boolean getIsMatched() {

        return this.isMatched;
    }

    public Long getSalePageTotalQty() {
        return salePageTotalQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in the Parcel constructor. A new field must be
        // added at the same position on both sides.
        parcel.writeValue(this.id);
        parcel.writeValue(this.totalQty);
        parcel.writeValue(this.totalPrice);
        parcel.writeValue(this.discountPrice);
        parcel.writeValue(this.discountRate);
        parcel.writeValue(this.reachQtyCount);
        parcel.writeValue(this.totalPayment);
        parcel.writeValue(this.isMatched);
        parcel.writeValue(this.salePageTotalQty);
    }

    protected CalculatedCondition(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.totalQty = (Long) in.readValue(Long.class.getClassLoader());
        this.totalPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.discountPrice = (Double) in.readValue(Long.class.getClassLoader());
        this.discountRate = (Long) in.readValue(Long.class.getClassLoader());
        this.reachQtyCount = (Long) in.readValue(Long.class.getClassLoader());
        this.totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        // isMatched is a Boolean, so it can be null as well as true or false. The type tag written
        // by writeValue keeps that third state across the round trip.
        this.isMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.salePageTotalQty = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<CalculatedCondition> CREATOR = new Parcelable.Creator<CalculatedCondition>() {
        @Override
        public CalculatedCondition createFromParcel(Parcel source) {
            return new CalculatedCondition(source);
        }

        @Override
        public CalculatedCondition[] newArray(int size) {
            return new CalculatedCondition[size];
        }
    };
}
