/*
 * Groups delivery options under one shipping profile, with a total fee, a recommendation flag and
 * a list of DeliveryTypeList entries. Every field has a setter, so callers can edit the object
 * before it is parcelled. The Parcel constructor reads profile, fee, flag and list in the order
 * writeToParcel writes them.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisplayShippingTypeList implements Parcelable {

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String ShippingProfileTypeDef;

    @Expose
    @SerializedName("TotalFee")
    private Double TotalFee;

    @Expose
    @SerializedName("IsRecommand")
    private Boolean IsRecommand;

    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> mDeliveryTypeLists = new ArrayList<>();

    public DisplayShippingTypeList() {
    }

    public String getShippingProfileTypeDef() {

        return ShippingProfileTypeDef;
    }

    public void setShippingProfileTypeDef(String shippingProfileTypeDef) {
        this.ShippingProfileTypeDef = shippingProfileTypeDef;
    }

    public Double getTotalFee() {

        return TotalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.TotalFee = totalFee;
    }

    public Boolean getIsRecommand() {

        return IsRecommand;
    }

    public void setIsRecommand(Boolean isRecommand) {
        this.IsRecommand = isRecommand;
    }

    /**
     * Returns the stored list itself, not a copy. Edits by the caller, such as changing the
     * selected flag on an entry, are seen by later readers and by writeToParcel.
     */
    public List<DeliveryTypeList> getDeliveryTypeLists() {
        return mDeliveryTypeLists;
    }

    /**
     * Keeps a reference to the given list, so later changes to that list show through this object.
     * Null is kept as null.
     */
    public void setDeliveryTypeLists(List<DeliveryTypeList> deliveryTypeLists) {
        mDeliveryTypeLists = deliveryTypeLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ShippingProfileTypeDef);
        parcel.writeValue(this.TotalFee);
        parcel.writeValue(this.IsRecommand);
        // Each DeliveryTypeList writes itself through its own writeToParcel, and the Parcel
        // constructor rebuilds them with DeliveryTypeList.CREATOR. A null list stays null after
        // the round trip.
        parcel.writeTypedList(this.mDeliveryTypeLists);
    }

    protected DisplayShippingTypeList(Parcel in) {
        this.ShippingProfileTypeDef = in.readString();
        this.TotalFee = (Double) in.readValue(Double.class.getClassLoader());
        this.IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mDeliveryTypeLists = in.createTypedArrayList(DeliveryTypeList.CREATOR);
    }

    public static final Parcelable.Creator<DisplayShippingTypeList> CREATOR = new Parcelable.Creator<DisplayShippingTypeList>() {
        @Override
        public DisplayShippingTypeList createFromParcel(Parcel source) {
            return new DisplayShippingTypeList(source);
        }

        @Override
        public DisplayShippingTypeList[] newArray(int size) {
            return new DisplayShippingTypeList[size];
        }
    };
}
