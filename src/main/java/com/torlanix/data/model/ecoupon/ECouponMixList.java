/*
 * Holds one coupon record (status, shop, member, discount, code and date strings) and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel and the private Parcel
 * constructor handle the same eighteen fields in the same sequence. CREATOR is what the platform
 * calls to rebuild an instance, so a field added or moved must change both lists at the same
 * position, or every later value is read from the wrong place.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public final class ECouponMixList implements Parcelable {

    public String StatusTypeDef;
    public boolean IsUsing;
    public long Id;
    public String TypeDef;
    public int ShopId;
    public String ECouponTypeDef;
    public String StatusUpdateDateTime;
    public boolean IsMix;
    public String Code;
    public boolean IsTake;
    public boolean isGift;
    public int DiscountPrice;
    public long ECouponId;
    public long MemberId;
    public String StartDateTime;
    public String EndDateTime;
    public String UsingEndDateTime;
    public String UsingStartDateTime;

    /**
     * Leaves every field at its Java default (null, false or 0) for callers that fill fields one
     * by one.
     */
    public ECouponMixList() {
    }

    /**
     * Reads values back in exactly the sequence writeToParcel wrote them; a boolean comes back
     * true only when its stored int is exactly 1, so the written 1 or 0 round-trips unchanged.
     */
    private ECouponMixList(Parcel in) {
        StatusTypeDef = in.readString();
        IsUsing = in.readInt() == 1;
        Id = in.readLong();
        TypeDef = in.readString();
        ShopId = in.readInt();
        ECouponTypeDef = in.readString();
        StatusUpdateDateTime = in.readString();
        IsMix = in.readInt() == 1;
        Code = in.readString();
        IsTake = in.readInt() == 1;
        isGift = in.readInt() == 1;
        DiscountPrice = in.readInt();
        ECouponId = in.readLong();
        MemberId = in.readLong();
        StartDateTime = in.readString();
        EndDateTime = in.readString();
        UsingEndDateTime = in.readString();
        UsingStartDateTime = in.readString();

    }

    /**
     * Booleans go out as the ints 1 or 0, and the date and time values here are plain strings, so
     * a null string is written as null and read back as null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StatusTypeDef);
        dest.writeInt(IsUsing ? 1 : 0);
        dest.writeLong(Id);
        dest.writeString(TypeDef);
        dest.writeInt(ShopId);
        dest.writeString(ECouponTypeDef);
        dest.writeString(StatusUpdateDateTime);
        dest.writeInt(IsMix ? 1 : 0);
        dest.writeString(Code);
        dest.writeInt(IsTake ? 1 : 0);
        dest.writeInt(isGift ? 1 : 0);
        dest.writeInt(DiscountPrice);
        dest.writeLong(ECouponId);
        dest.writeLong(MemberId);
        dest.writeString(StartDateTime);
        dest.writeString(EndDateTime);
        dest.writeString(UsingEndDateTime);
        dest.writeString(UsingStartDateTime);

    }

    /**
     * Returns 0 because the flattened form carries no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field with exactly this name; the platform uses it to rebuild
     * single items and typed arrays or lists of this class.
     */
    public static final Creator<ECouponMixList> CREATOR = new Creator<ECouponMixList>() {
        @Override
        public final ECouponMixList createFromParcel(Parcel in) {
            return new ECouponMixList(in);
        }

        @Override
        public final ECouponMixList[] newArray(int size) {
            return new ECouponMixList[size];
        }
    };
}
