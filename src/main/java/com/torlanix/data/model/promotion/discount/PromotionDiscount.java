/*
 * Holds one promotion-discount response: a return code, a message and a PromotionDiscountData
 * payload, bound to the JSON keys ReturnCode, Message and Data. Instances move between Android
 * components through writeToParcel and the Parcel constructor reached via CREATOR, and the two
 * must keep the same field order.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionDiscount implements Parcelable {
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private PromotionDiscountData data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public PromotionDiscountData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeString(this.message);
        // writeParcelable stores the payload's class name with its contents, so a null payload is
        // written as null and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public PromotionDiscount() {
    }

    protected PromotionDiscount(Parcel in) {
        this.returnCode = in.readString();
        this.message = in.readString();
        // Reads in the order written above, using PromotionDiscountData's class loader to find the
        // payload's class.
        this.data = in.readParcelable(PromotionDiscountData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PromotionDiscount> CREATOR = new Parcelable.Creator<PromotionDiscount>() {
        @Override
        public PromotionDiscount createFromParcel(Parcel source) {
            return new PromotionDiscount(source);
        }

        @Override
        public PromotionDiscount[] newArray(int size) {
            return new PromotionDiscount[size];
        }
    };
}
