/*
 * Models one free gift line, with prices, quantities, ids, a picture and a sold-out flag, and
 * serializes it through a Parcel. The Parcel order follows writeToParcel, not the order in which
 * the fields are declared. The public Parcel constructor must read in exactly that order.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeGift implements Parcelable{
    public double Price;
    public double TotalPrice;
    public int Qty;
    public int TotalQty;
    public boolean IsSoldOut;
    public int SaleProductSKUId;
    public int SalePageId;
    public int PromotionConditionId;
    public int PromotionId;
    public int Id;
    public String PicUrl;
    public String Title;

    public static final Parcelable.Creator<FreeGift> CREATOR = new Parcelable.Creator<FreeGift>() {
        @Override
        public FreeGift createFromParcel(Parcel in) {
            return new FreeGift(in);
        }

        @Override
        public FreeGift[] newArray(int size) {
            return new FreeGift[size];
        }
    };

    public FreeGift() {
    }

    /**
     * This constructor is public, so a caller can also rebuild a FreeGift without CREATOR, from a
     * Parcel already positioned at its data.
     */
    public FreeGift(Parcel in) {
        Price = in.readDouble();
        TotalPrice = in.readDouble();
        SaleProductSKUId = in.readInt();
        PicUrl = in.readString();
        SalePageId = in.readInt();
        Id = in.readInt();
        TotalQty = in.readInt();
        Title = in.readString();
        Qty = in.readInt();
        PromotionConditionId = in.readInt();
        PromotionId = in.readInt();
        // The boolean goes out as an int: writeToParcel stores true as 1 and false as 0. On
        // reading, only a stored 1 comes back as true.
        IsSoldOut = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(Price);
        parcel.writeDouble(TotalPrice);
        parcel.writeInt(SaleProductSKUId);
        parcel.writeString(PicUrl);
        parcel.writeInt(SalePageId);
        parcel.writeInt(Id);
        parcel.writeInt(TotalQty);
        parcel.writeString(Title);
        parcel.writeInt(Qty);
        parcel.writeInt(PromotionConditionId);
        parcel.writeInt(PromotionId);
        parcel.writeInt(IsSoldOut ? 1 : 0);
    }
}
