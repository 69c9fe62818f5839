/*
 * Holds the full details of one coupon and makes them Parcelable so they can pass between Android
 * components. writeToParcel and the Parcel constructor share one field order, which differs from
 * the declaration order, starting with Code before ImgUrl; dates are nested TorlanixDate
 * parcelables and booleans are single bytes. ECouponIncludeDetail writes this object inline and
 * reads it back through CREATOR, so a mismatch here also corrupts whatever that parcel holds after
 * the detail.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * 取得折價券資訊詳細資料<br/>
 * for method MnGetECouponDetail
 * */
public final class ECouponDetail implements Parcelable {

    /** 折價券的圖片網址 */
    public String ImgUrl;

    public String Code;
    /** 限領數量 */
    public String TotalGiftLimit;
    /** 可使用次數 */
    public int QtyLimit;
    /** 折抵價格 */
    public double DiscountPrice;
    /** 種類{ ( M1) "折價券(會顯示)" , (M2) "用點數兌換(也會顯示)", (MN) "order上的促銷" } */
    public String TypeDef;

    /** 折價券可顯示使用的開始時間<br/> format: "yyyy-MM-dd HH:mm:ss" */
    public TorlanixDate StartDateTime;
    /** 折價券可領取的結束時間<br/> format: "yyyy-MM-dd HH:mm:ss" */
    public TorlanixDate EndDateTime;

    /** 判斷實際結束使用的時間<br/> format: "yyyy-MM-dd HH:mm:ss" */
    public TorlanixDate UsingEndDateTime;
    /** 判斷實際使用的開始時間<br/> format: "yyyy-MM-dd HH:mm:ss" */
    public TorlanixDate UsingStartDateTime;

    /** 剩餘折價券數量 ; 若用在商品是否有庫存的判斷, 不能使用這個屬性 */
    public int TotalQty;
    public int Id;

    public String Name;
    /** 備註:取得折價券資訊內的折價券描述 */
    public String Description;

    /** 折價券活動說明 */
    public String EcouponWording;
    public int ShopId;
    /** 取得折價券門市名稱 */
    public String ShopName;
    /** 是否為唯一折價券 */
    public boolean IsSingleCode;

    public int CouponTotalCount;
    public String TakeEndTimeWarningText;

    /**
     * 達最大折扣
     * */
    public double ECouponMaxDiscountLimit;

    /**
     * 最小購物金額
     */
    public double ECouponUsingMinPrice;
    /**
     * 是否有最小購物金額
     */
    public boolean HasECouponUsingMinPrice;
    public boolean IsOnline;
    public boolean IsOffline;
    public double ExchangePointCost;

    /**
     * Leaves every field at its default, so instances can be created empty and filled field by
     * field.
     */
    public ECouponDetail() {}

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Code is written first, ahead of ImgUrl. The constructor also reads Code first, so keep
        // the two in this order.
        dest.writeString(this.Code);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.TotalGiftLimit);
        dest.writeInt(this.QtyLimit);
        dest.writeDouble(this.DiscountPrice);
        dest.writeString(this.TypeDef);
        // The four dates go out as nested parcelables in the order start, end, using end, using
        // start, each carrying the caller's flags.
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);

        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);

        dest.writeInt(this.TotalQty);
        dest.writeInt(this.Id);

        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.EcouponWording);

        dest.writeInt(this.ShopId);
        dest.writeString(this.ShopName);
        // IsSingleCode becomes byte 1 or 0. For instance, false writes 0 and reads back as false.
        dest.writeByte(IsSingleCode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CouponTotalCount);
        dest.writeString(this.TakeEndTimeWarningText);
        dest.writeDouble(this.ECouponMaxDiscountLimit);
        dest.writeDouble(this.ECouponUsingMinPrice);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        // In this class IsOnline comes before IsOffline, the opposite of ECouponCouponDetail, so
        // each class's reader must follow its own writer.
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        // ExchangePointCost is the last value written. Any field appended after it must also be
        // read after it in the constructor.
        dest.writeDouble(this.ExchangePointCost);
    }

    /**
     * Reads each value from the position where writeToParcel wrote it. Both CREATOR and
     * ECouponIncludeDetail reach this constructor through createFromParcel.
     */
    protected ECouponDetail(Parcel in) {
        this.Code = in.readString();
        this.ImgUrl = in.readString();
        this.TotalGiftLimit = in.readString();
        this.QtyLimit = in.readInt();
        this.DiscountPrice = in.readDouble();
        this.TypeDef = in.readString();
        // The display and take dates are rebuilt with TorlanixDate's class loader, the same way as
        // the using dates below.
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());

        // Each date is read with TorlanixDate's class loader so it can be rebuilt from the parcel.
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());

        this.TotalQty = in.readInt();
        this.Id = in.readInt();

        this.Name = in.readString();
        this.Description = in.readString();
        this.EcouponWording = in.readString();

        this.ShopId = in.readInt();
        this.ShopName = in.readString();
        this.IsSingleCode = in.readByte() != 0;
        this.CouponTotalCount = in.readInt();
        this.TakeEndTimeWarningText = in.readString();
        this.ECouponMaxDiscountLimit = in.readDouble();
        this.ECouponUsingMinPrice = in.readDouble();
        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;
        this.ExchangePointCost = in.readDouble();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ECouponDetail> CREATOR = new Creator<ECouponDetail>() {
        public ECouponDetail createFromParcel(final Parcel source) {
            return new ECouponDetail(source);
        }

        public ECouponDetail[] newArray(final int size) {
            return new ECouponDetail[size];
        }
    };
}
