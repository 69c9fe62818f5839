/*
 * Gathers the checkout choices for a cart: groups of pay types, groups of shipping types, a
 * shipping price limit, a pay-type price limit, two boolean flags paired with those limits, and a
 * message to display. Gson fills it from JSON. writeToParcel and the Parcel constructor copy it by
 * writing the two typed lists first, then the boxed values, then the message.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckoutType implements Parcelable {

    /**
     * The empty-list initializer gives a non-null list when the no-argument constructor builds the
     * object. After unparceling, the field holds whatever createTypedArrayList returns, which is
     * null if a null list was written.
     */
    @Expose
    @SerializedName("DisplayPayTypeList")
    private List<DisplayPayTypeList> mDisplayPayTypeList = new ArrayList<>();

    @Expose
    @SerializedName("DisplayShippingTypeList")
    private List<DisplayShippingTypeList> mDisplayShippingTypeList = new ArrayList<>();

    @Expose
    @SerializedName("ShippingMaxPriceLimit")
    private Double mShippingMaxPriceLimit;

    @Expose
    @SerializedName("IsTotalPriceOverShippingLimit")
    private Boolean mIsTotalPriceOverShippingLimit;

    @Expose
    @SerializedName("MaxOverLimitPayTypePrice")
    private Double mMaxOverLimitPayTypePrice;

    @Expose
    @SerializedName("IsTotalPriceOverPayTypeLimit")
    private Boolean mIsTotalPriceOverPayTypeLimit;

    @Expose
    @SerializedName("DisplayMessage")
    private String mDisplayMessage;

    public CheckoutType() {
    }

    protected CheckoutType(Parcel in) {
        // Each nested list is rebuilt with its element type's own CREATOR. DisplayPayTypeList and
        // DisplayShippingTypeList must therefore keep their own write and read orders matched as
        // well.
        mDisplayPayTypeList = in.createTypedArrayList(DisplayPayTypeList.CREATOR);
        mDisplayShippingTypeList = in.createTypedArrayList(DisplayShippingTypeList.CREATOR);
        mShippingMaxPriceLimit = (Double) in.readValue(Double.class.getClassLoader());
        mIsTotalPriceOverShippingLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMaxOverLimitPayTypePrice = (Double) in.readValue(Double.class.getClassLoader());
        mIsTotalPriceOverPayTypeLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDisplayMessage = in.readString();
    }

    public String getDisplayMessage() {
        return mDisplayMessage;
    }

    public Double getMaxOverLimitPayTypePrice() {
        return mMaxOverLimitPayTypePrice;
    }

    /**
     * This returns a boxed Boolean. A caller that unboxes it directly gets a NullPointerException
     * when the value is absent.
     */
    public Boolean getIsTotalPriceOverPayTypeLimit() {
        return mIsTotalPriceOverPayTypeLimit;
    }

    public List<DisplayPayTypeList> getDisplayPayTypeList() {

        return this.mDisplayPayTypeList;
    }

    public List<DisplayShippingTypeList> getDisplayShippingTypeList() {

        return this.mDisplayShippingTypeList;
    }

    public Double getShippingMaxPriceLimit() {

        return this.mShippingMaxPriceLimit;
    }

    public Boolean getIsTotalPriceOverShippingLimit() {

        return this.mIsTotalPriceOverShippingLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists are written before the scalar values, and the Parcel constructor relies on
        // this exact sequence.
        dest.writeTypedList(mDisplayPayTypeList);
        dest.writeTypedList(mDisplayShippingTypeList);
        dest.writeValue(mShippingMaxPriceLimit);
        dest.writeValue(mIsTotalPriceOverShippingLimit);
        dest.writeValue(mMaxOverLimitPayTypePrice);
        dest.writeValue(mIsTotalPriceOverPayTypeLimit);
        dest.writeString(mDisplayMessage);
    }

    public static final Creator<CheckoutType> CREATOR = new Creator<CheckoutType>() {
        @Override
        public CheckoutType createFromParcel(Parcel in) {
            return new CheckoutType(in);
        }

        @Override
        public CheckoutType[] newArray(int size) {
            return new CheckoutType[size];
        }
    };
}
