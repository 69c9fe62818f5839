/*
 * Carries one coupon's state and usage limits, and makes them Parcelable so they can pass between
 * Android components. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order: booleans go as single bytes and the two using dates as nested TorlanixDate parcelables.
 * CREATOR calls that constructor, and ECouponCouponInfo uses CREATOR to rebuild its whole
 * ECouponList. Adding, removing or reordering a field means changing both methods together, or
 * every value read after that point lands in the wrong field.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class ECouponCouponDetail implements Parcelable {

    /** 折價券狀態 <br/>
     *  "S30":已領取 <br/>
     *  "S3000":已領取可使用 <br/>
     *  "S3020":已領取未達門檻不可使用 <br/>
     *  "S31":已領完 <br/>
     *  "S32":已使用 <br/>
     *  "S17":未領取 */
    public String StatusTypeDef;
    public boolean IsUsing;
    public int Id;
    /** "find as NormalReusedCoupon or UniqueCodeCoupon" */
    public String TypeDef;
    public int ShopId;
    public String ECouponTypeDef;
    /** format: "yyyy/MM/dd HH:mm:ss" */
    public String StatusUpdateDateTime;
    public boolean IsMix;
    /** QR CODE */
    public String Code;
    public boolean IsTake;
    public double DiscountPrice;
    public int ECouponId;
    /** 是否需要有會員才能使用，判斷是否需要會員 > 0 | == 0 */
    public int MemberId;
    /** 判斷該折價券是否可使用 */
    public TorlanixDate UsingEndDateTime;
    public TorlanixDate UsingStartDateTime;

    //begin MnGetECouponCode
    /**
     * 快過期警語
     */
    public String UseEndTimeWarningText;

    public double ECouponMaxDiscountLimit;

    /**
     * 最小購物金額
     */
    public double ECouponUsingMinPrice;
    /**
     * 是否有最小購物金額
     */
    public boolean HasECouponUsingMinPrice;
    /**
     * 1. 是否符合最小購物金額折價 or 達到折價上限<br/>
     * 2. if (HasECouponUsingMinPrice == true), 此值有意義<br/>
     * 3. if (HasECouponUsingMinPrice == true && DiscountPrice == -1), 表示達到最大折扣<br/>
     * 4. if (HasECouponUsingMinPrice == false), 會等於true
     */
    public boolean IsAchieveUsingMinPrice;
    public boolean IsOffline;
    public boolean IsOnline;
    //end MnGetECouponCode


    public ECouponCouponDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in this exact sequence. The Parcel constructor reads them back by
        // position, not by name, so the two sequences must stay aligned.
        dest.writeString(this.StatusTypeDef);
        // Booleans go out as one byte, 1 for true and 0 for false. For example, IsUsing = true
        // writes 1, and the reader's != 0 test turns it back into true.
        dest.writeByte(IsUsing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Id);
        dest.writeString(this.TypeDef);
        dest.writeInt(this.ShopId);
        dest.writeString(this.ECouponTypeDef);
        dest.writeString(this.StatusUpdateDateTime);
        dest.writeByte(this.IsMix ? (byte) 1 : (byte) 0);
        dest.writeString(this.Code);
        dest.writeByte(this.IsTake ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.DiscountPrice);
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.MemberId);
        // Dates are written as nested parcelables with the caller's flags passed down, and are
        // read back with TorlanixDate's class loader.
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);

        // The second group of fields follows the dates. Here IsOffline is written before IsOnline,
        // and the constructor keeps that same order.
        dest.writeString(this.UseEndTimeWarningText);
        dest.writeDouble(this.ECouponMaxDiscountLimit);
        dest.writeDouble(this.ECouponUsingMinPrice);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAchieveUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading each value from the position where writeToParcel wrote it.
     * CREATOR calls this for every item.
     */
    protected ECouponCouponDetail(Parcel in) {
        this.StatusTypeDef = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 encoding on the write side.
        this.IsUsing = in.readByte() != 0;
        this.Id = in.readInt();
        this.TypeDef = in.readString();
        this.ShopId = in.readInt();
        this.ECouponTypeDef = in.readString();
        this.StatusUpdateDateTime = in.readString();
        this.IsMix = in.readByte() != 0;
        this.Code = in.readString();
        this.IsTake = in.readByte() != 0;
        this.DiscountPrice = in.readDouble();
        this.ECouponId = in.readInt();
        this.MemberId = in.readInt();
        // Uses TorlanixDate's class loader so the date type can be found when the parcel is
        // unpacked.
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());

        this.UseEndTimeWarningText = in.readString();
        this.ECouponMaxDiscountLimit = in.readDouble();
        this.ECouponUsingMinPrice = in.readDouble();
        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.IsAchieveUsingMinPrice = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<ECouponCouponDetail> CREATOR = new Creator<ECouponCouponDetail>() {
        public ECouponCouponDetail createFromParcel(Parcel source) {
            return new ECouponCouponDetail(source);
        }

        public ECouponCouponDetail[] newArray(int size) {
            return new ECouponCouponDetail[size];
        }
    };
}
