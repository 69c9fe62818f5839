/*
 * Member card mapped from JSON and passed between components as a Parcelable. writeToParcel writes
 * the id as a long, then the barcode value and the barcode type, and the Parcel constructor reads
 * the three back in that order, reached through CREATOR.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The member card of a VIP member: its id and the barcode shown for it.
 */
public class VipShopMemberCard implements Parcelable {

    /**
     * A long, so ids beyond the int range still fit; a missing Id reads as 0.
     */
    @SerializedName("Id")
    private long mId;

    @SerializedName("BarcodeValue")
    private String mBarcodeValue;

    /**
     * The barcode type stays the raw string, and nothing here maps it to a barcode format.
     */
    @SerializedName("BarcodeTypeDef")
    private String mBarcodeTypeDef;

    public long getId() {
        return mId;
    }

    public String getBarcodeValue() {
        return mBarcodeValue;
    }

    public String getBarcodeTypeDef() {
        return mBarcodeTypeDef;
    }

    public static final Creator<VipShopMemberCard> CREATOR = new Creator<VipShopMemberCard>() {
        public VipShopMemberCard createFromParcel(Parcel source) {
            return new VipShopMemberCard(source);
        }

        public VipShopMemberCard[] newArray(int size) {
            return new VipShopMemberCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeString(this.mBarcodeValue);
        dest.writeString(this.mBarcodeTypeDef);
    }

    public VipShopMemberCard() {
    }

    /**
     * Public, so any caller can build a card from a parcel. Its reads must match the order of the
     * writes: long, string, string.
     */
    public VipShopMemberCard(Parcel in) {
        this.mId = in.readLong();
        this.mBarcodeValue = in.readString();
        this.mBarcodeTypeDef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
