/*
 * Holds a response envelope made of a return code, a message and a nested ShopContractSettingData,
 * and lets it cross Android component boundaries as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (ReturnCode, Data, Message), and CREATOR is
 * what the platform calls to rebuild an instance.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加盟商 ShopContractSetting
 */
public class ShopContractSetting implements Parcelable {

    public String ReturnCode;
    public ShopContractSettingData Data;
    public String Message;

    public ShopContractSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable stores the class name before the data, or a null marker, so Data may be
        // null and reads back as null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    protected ShopContractSetting(Parcel in) {
        this.ReturnCode = in.readString();
        // The class loader is passed so the class name written by writeParcelable can be resolved
        // on read.
        this.Data = in.readParcelable(ShopContractSettingData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopContractSetting> CREATOR = new Parcelable.Creator<ShopContractSetting>() {
        @Override
        public ShopContractSetting createFromParcel(Parcel source) {
            return new ShopContractSetting(source);
        }

        @Override
        public ShopContractSetting[] newArray(int size) {
            return new ShopContractSetting[size];
        }
    };
}
