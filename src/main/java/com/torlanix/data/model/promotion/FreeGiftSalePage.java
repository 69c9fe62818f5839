/*
 * Pairs a return code string with a SalePageData payload and passes both through a Parcel. Data is
 * written as a nested Parcelable, which puts its class name ahead of its fields. It is read back
 * with SalePageData's class loader so that this name can be resolved.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageData;

public class FreeGiftSalePage implements Parcelable{
    public static final Creator<FreeGiftSalePage> CREATOR = new Creator<FreeGiftSalePage>() {
        @Override
        public FreeGiftSalePage createFromParcel(Parcel in) {
            return new FreeGiftSalePage(in);
        }

        @Override
        public FreeGiftSalePage[] newArray(int size) {
            return new FreeGiftSalePage[size];
        }
    };

    public String ReturnCode;
    public SalePageData Data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ReturnCode);
        parcel.writeParcelable(Data, 0);
    }

    public FreeGiftSalePage() {
    }

    protected FreeGiftSalePage(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readParcelable(SalePageData.class.getClassLoader());
    }
}
