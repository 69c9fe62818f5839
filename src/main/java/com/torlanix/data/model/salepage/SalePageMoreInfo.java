/*
 * Carries extra sale page information, namely a page id string, a product id, a product title and
 * description content, passed through a Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageMoreInfo implements Parcelable {

    public String SalePage_Id;
    public int SaleProduct_Id;
    public String SaleProduct_Title;
    public String SaleProductDesc_Content;

    public SalePageMoreInfo() {
    }

    private SalePageMoreInfo(Parcel in) {
        // SalePage_Id is a String read with readString, while SaleProduct_Id is an int. Each read
        // must match the type written at the same position in writeToParcel, because the reads
        // themselves do not check types.
        SalePage_Id = in.readString();
        SaleProduct_Id = in.readInt();
        SaleProduct_Title = in.readString();
        SaleProductDesc_Content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SalePage_Id);
        dest.writeInt(SaleProduct_Id);
        dest.writeString(SaleProduct_Title);
        dest.writeString(SaleProductDesc_Content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageMoreInfo> CREATOR = new Parcelable.Creator<SalePageMoreInfo>() {
        @Override
        public SalePageMoreInfo createFromParcel(Parcel in) {
            return new SalePageMoreInfo(in);
        }

        @Override
        public SalePageMoreInfo[] newArray(int size) {
            return new SalePageMoreInfo[size];
        }
    };
}
