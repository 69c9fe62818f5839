/*
 * Pairs a pay profile type with a Name and a statistics type, all three as JSON strings, and
 * passes them through a Parcel in declaration order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayTypeList implements Parcelable {
    @SerializedName("PayProfileTypeDef")
    @Expose
    private String PayProfileTypeDef;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("StatisticsTypeDef")
    @Expose
    private String StatisticsTypeDef;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PayProfileTypeDef);
        dest.writeString(this.Name);
        dest.writeString(this.StatisticsTypeDef);
    }

    public PayTypeList() {
    }

    /**
     * Reads in the order that writeToParcel writes. Because all three values are strings, a
     * reordering would not throw; it would silently put one field's text into another.
     */
    protected PayTypeList(Parcel in) {
        this.PayProfileTypeDef = in.readString();
        this.Name = in.readString();
        this.StatisticsTypeDef = in.readString();
    }

    public static final Creator<PayTypeList> CREATOR = new Creator<PayTypeList>() {
        @Override
        public PayTypeList createFromParcel(Parcel source) {
            return new PayTypeList(source);
        }

        @Override
        public PayTypeList[] newArray(int size) {
            return new PayTypeList[size];
        }
    };
}
