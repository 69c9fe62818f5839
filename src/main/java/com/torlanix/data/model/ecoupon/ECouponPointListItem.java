/*
 * Carries one coupon offer listed for point exchange, with its discount, usage window, minimum
 * spend, point cost, stock count and a warning text, and moves it through an Android Parcel.
 * writeToParcel and the protected Parcel constructor must visit the fields in the same sequence;
 * the four TorlanixDate values are nested Parcelables that carry their own class names.
 * ECouponPointListResponse rebuilds lists of these items through CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class ECouponPointListItem implements Parcelable {

    public int Id;
    public String TypeDef;
    public double DiscountPrice;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;
    public boolean IsOffline;
    public String ImgUrl;
    public double ECouponUsingMinPrice;
    public double ExchangePointCost;
    public int CouponTotalCount;
    public boolean HasECouponUsingMinPrice;
    public String ECouponCountWarningText;

    public ECouponPointListItem() {
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.TypeDef);
        dest.writeDouble(this.DiscountPrice);
        // writeParcelable stores the date's class name before its own data, so the reader can find
        // that class's CREATOR; a null date is stored as null.
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        // Booleans take one byte each here, 1 for true and 0 for false; on read any nonzero byte
        // counts as true.
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.ImgUrl);
        dest.writeDouble(this.ECouponUsingMinPrice);
        dest.writeDouble(this.ExchangePointCost);
        dest.writeInt(this.CouponTotalCount);
        // The warning text goes out before HasECouponUsingMinPrice even though the fields are
        // declared the other way round; the constructor follows this written order, and the
        // written order is the one that counts.
        dest.writeString(this.ECouponCountWarningText);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
    }

    /**
     * TorlanixDate fields are read with that class's loader, and each may come back null if it was
     * written as null.
     */
    protected ECouponPointListItem(Parcel in) {
        this.Id = in.readInt();
        this.TypeDef = in.readString();
        this.DiscountPrice = in.readDouble();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.IsOffline = in.readByte() != 0;
        this.ImgUrl = in.readString();
        this.ECouponUsingMinPrice = in.readDouble();
        this.ExchangePointCost = in.readDouble();
        this.CouponTotalCount = in.readInt();
        this.ECouponCountWarningText = in.readString();
        this.HasECouponUsingMinPrice = in.readByte() != 0;
    }

    /**
     * The platform finds this by the exact name CREATOR; ECouponPointListResponse passes it to
     * createTypedArrayList to rebuild each item.
     */
    public static final Creator<ECouponPointListItem> CREATOR = new Creator<ECouponPointListItem>() {
        @Override
        public ECouponPointListItem createFromParcel(Parcel source) {
            return new ECouponPointListItem(source);
        }

        @Override
        public ECouponPointListItem[] newArray(int size) {
            return new ECouponPointListItem[size];
        }
    };
}
