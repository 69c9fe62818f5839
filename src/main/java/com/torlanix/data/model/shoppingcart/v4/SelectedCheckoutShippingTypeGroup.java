/*
 * Carries one shipping-type group, mapped from JSON keys by Gson, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in the order
 * writeToParcel writes them, and CREATOR is what Android calls to rebuild an instance; the class
 * declares no getters or setters.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectedCheckoutShippingTypeGroup implements Parcelable {

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String ShippingProfileTypeDef;
    @Expose
    @SerializedName("TotalFee")
    private Integer TotalFee;
    @Expose
    @SerializedName("IsRecommand")
    private Boolean IsRecommand;
    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> mDeliveryTypeList = new ArrayList<>();

    public SelectedCheckoutShippingTypeGroup() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ShippingProfileTypeDef);
        // writeValue stores a type tag with each boxed value, so a null TotalFee or IsRecommand
        // comes back as null rather than 0 or false.
        dest.writeValue(this.TotalFee);
        dest.writeValue(this.IsRecommand);
        dest.writeTypedList(this.mDeliveryTypeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow writeToParcel's order exactly, because swapping two reads shifts every
     * later field onto the wrong data.
     */
    protected SelectedCheckoutShippingTypeGroup(Parcel in) {
        this.ShippingProfileTypeDef = in.readString();
        this.TotalFee = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mDeliveryTypeList = in.createTypedArrayList(DeliveryTypeList.CREATOR);
    }

    public static final Parcelable.Creator<SelectedCheckoutShippingTypeGroup> CREATOR = new Parcelable.Creator<SelectedCheckoutShippingTypeGroup>() {
        @Override
        public SelectedCheckoutShippingTypeGroup createFromParcel(Parcel source) {
            return new SelectedCheckoutShippingTypeGroup(source);
        }

        @Override
        public SelectedCheckoutShippingTypeGroup[] newArray(int size) {
            return new SelectedCheckoutShippingTypeGroup[size];
        }
    };
}
