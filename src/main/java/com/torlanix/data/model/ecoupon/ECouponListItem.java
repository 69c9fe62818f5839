/*
 * Represents one entry of a coupon list and makes it Parcelable. writeToParcel and the Parcel
 * constructor process the same fields in the same order: ids, name and type, discount, four
 * TorlanixDate values, four boolean flags as bytes, then the minimum-price pair and the
 * remaining-coupon pair. ECouponListResponse rebuilds its Data list through this class's CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * for MnGetECouponList
 */
public class ECouponListItem implements Parcelable {
    public int ECouponId;
    public int ShopId;
    public String Name;
    public String ECouponTypeDef;
    public double DiscountPrice;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;
    public boolean IsAppDrawOut;
    public boolean IsWebDrawOut;
    public boolean IsOnline;
    public boolean IsOffline;

    /**
     * HasECouponUsingMinPrice is parcelled right before ECouponUsingMinPrice, so the pair stays
     * together and in this order in both methods.
     */
    public boolean HasECouponUsingMinPrice;
    public double ECouponUsingMinPrice;

    /**
     * HasRemainedECoupon and then CouponTotalCount close the parcel layout.
     */
    public boolean HasRemainedECoupon;
    public int CouponTotalCount;

    public ECouponListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts the fixed layout. Every value below is matched by a read at the same position in
        // the Parcel constructor.
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.ShopId);
        dest.writeString(this.Name);
        dest.writeString(this.ECouponTypeDef);
        dest.writeDouble(this.DiscountPrice);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        // Each boolean is one byte, 1 for true and 0 for false.
        dest.writeByte(this.IsAppDrawOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsWebDrawOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);

        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.ECouponUsingMinPrice);

        dest.writeByte(this.HasRemainedECoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CouponTotalCount);
    }

    protected ECouponListItem(Parcel in) {
        this.ECouponId = in.readInt();
        this.ShopId = in.readInt();
        this.Name = in.readString();
        this.ECouponTypeDef = in.readString();
        this.DiscountPrice = in.readDouble();
        // Dates are rebuilt with TorlanixDate's class loader in the order they were written:
        // start, end, using start, using end.
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // A byte reads as true whenever it is nonzero, so the 1/0 bytes written above come back
        // unchanged.
        this.IsAppDrawOut = in.readByte() != 0;
        this.IsWebDrawOut = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;

        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.ECouponUsingMinPrice = in.readDouble();

        this.HasRemainedECoupon = in.readByte() != 0;
        this.CouponTotalCount = in.readInt();
    }

    /**
     * createFromParcel calls the Parcel constructor, and newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<ECouponListItem> CREATOR = new Creator<ECouponListItem>() {
        public ECouponListItem createFromParcel(Parcel source) {
            return new ECouponListItem(source);
        }

        public ECouponListItem[] newArray(int size) {
            return new ECouponListItem[size];
        }
    };
}
