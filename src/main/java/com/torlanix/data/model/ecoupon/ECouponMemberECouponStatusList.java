/*
 * Records one coupon's status for a member: an id, a normal-coupon flag, a code and an in-use
 * flag. They are parcelled in that order.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public final class ECouponMemberECouponStatusList implements Parcelable {

    /**
     * Unlike the int coupon ids in the other classes, this id is a long, written with writeLong
     * and read with readLong. Changing its type means changing both calls.
     */
    public long ECouponId;
    public boolean HasNormalCoupon;
    public String CouponCode;
    public boolean IsUsing;

    public ECouponMemberECouponStatusList() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(ECouponId);
        // Each flag is one byte, 1 for true and 0 for false, and reads back as true when nonzero.
        dest.writeByte(HasNormalCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(CouponCode);
        dest.writeByte(IsUsing ? (byte) 1 : (byte) 0);
    }

    protected ECouponMemberECouponStatusList(Parcel in) {
        ECouponId = in.readLong();
        HasNormalCoupon = in.readByte() != 0;
        CouponCode = in.readString();
        IsUsing = in.readByte() != 0;
    }

    public static final Creator<ECouponMemberECouponStatusList> CREATOR = new Creator<ECouponMemberECouponStatusList>() {
        public ECouponMemberECouponStatusList createFromParcel(final Parcel source) {
            return new ECouponMemberECouponStatusList(source);
        }

        public ECouponMemberECouponStatusList[] newArray(final int size) {
            return new ECouponMemberECouponStatusList[size];
        }
    };
}
