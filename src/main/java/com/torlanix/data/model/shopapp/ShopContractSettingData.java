/*
 * Carries a single CRM-enabled flag as the Data part of ShopContractSetting and parcels it as one
 * byte.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加盟商 ShopContractSettingData Data
 */
public class ShopContractSettingData implements Parcelable {
    /**
     * 是否啟用CRM
     */
    public boolean IsCRMEnabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as byte 1 or 0, and the Parcel constructor below treats any nonzero
        // byte as true, so a round trip keeps the value.
        dest.writeByte(this.IsCRMEnabled ? (byte) 1 : (byte) 0);
    }

    public ShopContractSettingData() {
    }

    protected ShopContractSettingData(Parcel in) {
        this.IsCRMEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShopContractSettingData> CREATOR = new Parcelable.Creator<ShopContractSettingData>() {
        @Override
        public ShopContractSettingData createFromParcel(Parcel source) {
            return new ShopContractSettingData(source);
        }

        @Override
        public ShopContractSettingData[] newArray(int size) {
            return new ShopContractSettingData[size];
        }
    };
}
