package com.torlanix.module.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.VipMemberBarCode;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * Parcelable model; writeToParcel and the Parcel constructor must use the same field order and
 * types.
 */
public class CouponOffline implements Parcelable {
    public String title;
    public String description;
    public String note;
    public String detailUrl;
    public String imageUrl;
    public boolean available;
    public VipMemberBarCode barCode;
    public TorlanixDate validDate;
    public String terms;
    private int couponId;
    private int slaveId;
    /**
     * expireTime can only be set through the package-private builder field and is then carried
     * over in the parcel.
     */
    private long expireTime;

    private CouponOffline(CouponOfflineBuilder builder) {
        slaveId = builder.slaveId;
        couponId = builder.couponId;
        title = builder.title;
        expireTime = builder.expireTime;
        available = builder.available;
        barCode = builder.barCode;
        imageUrl = builder.imageUrl;
        description = builder.description;
        terms = builder.terms;
        detailUrl = builder.detailUrl;
        validDate = builder.validDate;
        note = builder.note;
    }

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public CouponOffline() {
    }

    public static final Creator<CouponOffline> CREATOR = new Creator<CouponOffline>() {
        @Override
        public CouponOffline createFromParcel(Parcel source) {
            return new CouponOffline(source);
        }

        @Override
        public CouponOffline[] newArray(int size) {
            return new CouponOffline[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: slaveId, couponId, title, expireTime, available, barCode, imageUrl,
        // description, terms, detailUrl, validDate, note. Any reordering breaks reading.
        dest.writeInt(this.slaveId);
        dest.writeInt(this.couponId);
        dest.writeString(this.title);
        dest.writeLong(this.expireTime);
        // A boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.barCode, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeString(this.terms);
        dest.writeString(this.detailUrl);
        dest.writeParcelable(this.validDate, flags);
        dest.writeString(this.note);
    }

    protected CouponOffline(Parcel in) {
        this.slaveId = in.readInt();
        this.couponId = in.readInt();
        this.title = in.readString();
        this.expireTime = in.readLong();
        // Any nonzero byte reads back as true.
        this.available = in.readByte() != 0;
        // Each nested parcelable is read with its own class's loader so the right type is
        // recreated.
        this.barCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.imageUrl = in.readString();
        this.description = in.readString();
        this.terms = in.readString();
        this.detailUrl = in.readString();
        this.validDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.note = in.readString();
    }

    public static final class CouponOfflineBuilder {
        public String title;
        public String description;
        public String terms;
        public VipMemberBarCode barCode;
        public TorlanixDate validDate;
        public boolean available;
        public String note;
        public String detailUrl;
        public String imageUrl;
        public int couponId;
        public int slaveId;
        long expireTime;

        public CouponOffline build() {
            return new CouponOffline(this);
        }
    }
}
