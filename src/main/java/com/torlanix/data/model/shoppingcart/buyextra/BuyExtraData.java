/*
 * Carries a title, a list of SalePage items, an amount threshold and an enabled flag, and parcels
 * them in a fixed order that the Parcel constructor reads back one-to-one.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuyExtraData implements Parcelable {

    private String Title;

    private List<SalePage> SalePageList = null;

    private double AmountThreshold;

    private boolean Enabled;

    public BuyExtraData() {
    }

    public String getTitle() {
        return Title;
    }

    public List<SalePage> getSalePageList() {
        return SalePageList;
    }

    public double getAmountThreshold() {
        return AmountThreshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Title);
        // A null list is written as a marker, so createTypedArrayList returns null for it instead
        // of an empty list.
        parcel.writeTypedList(this.SalePageList);
        parcel.writeDouble(this.AmountThreshold);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.Enabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the write order exactly: title, list, threshold, flag. Swapping two lines
     * would misread every field after them.
     */
    protected BuyExtraData(Parcel in) {
        this.Title = in.readString();
        this.SalePageList = in.createTypedArrayList(SalePage.CREATOR);
        this.AmountThreshold = in.readDouble();
        this.Enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BuyExtraData> CREATOR = new Parcelable.Creator<BuyExtraData>() {
        @Override
        public BuyExtraData createFromParcel(Parcel source) {
            return new BuyExtraData(source);
        }

        @Override
        public BuyExtraData[] newArray(int size) {
            return new BuyExtraData[size];
        }
    };
}
