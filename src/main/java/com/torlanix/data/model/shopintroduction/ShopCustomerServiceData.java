/*
 * Holds a shop's customer-service contacts as six strings: phone number, extension, phone service
 * hours, contact mail, online-service script and online service hours. The strings are mapped from
 * JSON keys for Gson and exposed only through getters. ShopInformationData carries one instance,
 * and the strings are parceled in declaration order so the Parcel constructor can read them back
 * the same way.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopCustomerServiceData implements Parcelable {

    /**
     * 客服電話
     */
    @Expose
    @SerializedName("PhoneCRM")
    private String phoneCRM;

    /**
     * 客服電話（分機號碼）
     */
    @Expose
    @SerializedName("PhoneCRMExt")
    private String phoneCRMExt;

    /**
     * 客服服務時間
     */
    @Expose
    @SerializedName("PhoneCRMTimeData")
    private String phoneCRMTimeData;

    /**
     * 客服信箱
     */
    @Expose
    @SerializedName("OnlineCRM")
    private String onlineCRM;

    /**
     * 線上客服 js
     */
    @Expose
    @SerializedName("OnlineCRMCode")
    private String onlineCRMCode;

    /**
     * 線上客服服務時間
     */
    @Expose
    @SerializedName("OnlineCRMTimeData")
    private String onlineCRMTimeData;

    /**
     * 客服電話
     */
    public String getPhoneCRM() {
        return phoneCRM;
    }

    /**
     * 客服電話（分機號碼）
     */
    public String getPhoneCRMExt() {
        return phoneCRMExt;
    }

    /**
     * 客服服務時間
     */
    public String getPhoneCRMTimeData() {
        return phoneCRMTimeData;
    }

    /**
     * 客服信箱
     */
    public String getOnlineCRM() {
        return onlineCRM;
    }

    /**
     * 線上客服 js
     */
    public String getOnlineCRMCode() {
        return onlineCRMCode;
    }

    /**
     * 線上客服服務時間
     */
    public String getOnlineCRMTimeData() {
        return onlineCRMTimeData;
    }

    public ShopCustomerServiceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written in the order the constructor reads it; a null field is written as
        // null and reads back as null.
        dest.writeString(this.phoneCRM);
        dest.writeString(this.phoneCRMExt);
        dest.writeString(this.phoneCRMTimeData);
        dest.writeString(this.onlineCRM);
        dest.writeString(this.onlineCRMCode);
        dest.writeString(this.onlineCRMTimeData);
    }

    protected ShopCustomerServiceData(Parcel in) {
        this.phoneCRM = in.readString();
        this.phoneCRMExt = in.readString();
        this.phoneCRMTimeData = in.readString();
        this.onlineCRM = in.readString();
        this.onlineCRMCode = in.readString();
        this.onlineCRMTimeData = in.readString();
    }

    public static final Parcelable.Creator<ShopCustomerServiceData> CREATOR = new Parcelable.Creator<ShopCustomerServiceData>() {
        @Override
        public ShopCustomerServiceData createFromParcel(Parcel source) {
            return new ShopCustomerServiceData(source);
        }

        @Override
        public ShopCustomerServiceData[] newArray(int size) {
            return new ShopCustomerServiceData[size];
        }
    };
}
