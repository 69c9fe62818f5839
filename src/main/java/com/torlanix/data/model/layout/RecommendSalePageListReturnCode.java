/*
 * Carries a return code, a list of SalePageShort items and a message, and moves them through a
 * Parcel in that order. The list is written with writeTypedList and rebuilt with
 * SalePageShort.CREATOR, so it comes back as an ArrayList even though the field is typed as List.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

public class RecommendSalePageListReturnCode implements Parcelable {
    public String ReturnCode;

    public List<SalePageShort> Data;

    public String Message;

    public RecommendSalePageListReturnCode() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // A null Data is written as a -1 count and read back as null rather than as an empty list.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Message);
    }

    /**
     * The constructor is protected and the class is not final, so a subclass can call it to read
     * these three fields before reading its own.
     */
    protected RecommendSalePageListReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.createTypedArrayList(SalePageShort.CREATOR);
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<RecommendSalePageListReturnCode> CREATOR = new Parcelable.Creator<RecommendSalePageListReturnCode>() {
        public final RecommendSalePageListReturnCode createFromParcel(Parcel source) {
            return new RecommendSalePageListReturnCode(source);
        }

        public final RecommendSalePageListReturnCode[] newArray(int size) {
            return new RecommendSalePageListReturnCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
