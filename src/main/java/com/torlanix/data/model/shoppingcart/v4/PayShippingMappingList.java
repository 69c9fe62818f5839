/*
 * Links a pay profile type to a shipping profile type and a statistics type, all kept as JSON
 * strings, and parcels the three strings in declaration order. The public no-arg constructor
 * creates an empty instance, and the Parcel constructor restores what writeToParcel wrote.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayShippingMappingList implements Parcelable {
    @SerializedName("PayProfileTypeDef")
    @Expose
    private String PayProfileTypeDef;
    @SerializedName("ShippingProfileTypeDef")
    @Expose
    private String ShippingProfileTypeDef;
    @SerializedName("StatisticsTypeDef")
    @Expose
    private String StatisticsTypeDef;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a field missing from the JSON is carried through the Parcel
        // as null.
        dest.writeString(this.PayProfileTypeDef);
        dest.writeString(this.ShippingProfileTypeDef);
        dest.writeString(this.StatisticsTypeDef);
    }

    public PayShippingMappingList() {
    }

    protected PayShippingMappingList(Parcel in) {
        this.PayProfileTypeDef = in.readString();
        this.ShippingProfileTypeDef = in.readString();
        this.StatisticsTypeDef = in.readString();
    }

    public static final Parcelable.Creator<PayShippingMappingList> CREATOR = new Parcelable.Creator<PayShippingMappingList>() {
        @Override
        public PayShippingMappingList createFromParcel(Parcel source) {
            return new PayShippingMappingList(source);
        }

        @Override
        public PayShippingMappingList[] newArray(int size) {
            return new PayShippingMappingList[size];
        }
    };
}
