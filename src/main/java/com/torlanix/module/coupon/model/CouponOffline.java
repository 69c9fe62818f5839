/*
 * Holds a coupon's code, barcode data, custom verification codes, store and validity details.
 * Instances come from the Builder, the empty constructor, or a Parcel. writeToParcel and the
 * Parcel constructor form a pair that moves every field except expireTime, so an instance can
 * travel through Android's Parcel-based channels such as Intent extras.
 */
package com.torlanix.module.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.VipMemberBarCode;
import com.torlanix.data.model.gson.TorlanixDate;

public class CouponOffline implements Parcelable {
    public int eCouponId;
    public int slaveId;
    public String couponCode;
    public String barCodeTypeDef;
    public VipMemberBarCode vipMemberBarCode;
    public boolean isUsingCustomVerificationCode;
    public String eCouponCustomVerificationCode1;
    public String eCouponCustomVerificationCode2;
    public String eCouponCustomVerificationCode3;
    public TorlanixDate usingDateTime;
    public String usingStore;
    public String title;
    public String description;
    public String note;
    public String detailUrl;
    public String imageUrl;
    public boolean available;
    public VipMemberBarCode barCode;
    public TorlanixDate validDate;
    public String terms;
    /**
     * Private, so outside this class it is set only by way of Builder.couponId or a parcel.
     */
    private int couponId;
    /**
     * expireTime can only be set through the package-private builder field (the parcel does not
     * carry it).
     */
    private long expireTime;

    /**
     * Reached only by Builder.build(); copies every builder field, expireTime included.
     */
    private CouponOffline(Builder builder) {
        eCouponId = builder.eCouponId;
        slaveId = builder.slaveId;
        couponCode = builder.couponCode;
        barCodeTypeDef = builder.barCodeTypeDef;
        vipMemberBarCode = builder.vipMemberBarCode;
        isUsingCustomVerificationCode = builder.isUsingCustomVerificationCode;
        eCouponCustomVerificationCode1 = builder.eCouponCustomVerificationCode1;
        eCouponCustomVerificationCode2 = builder.eCouponCustomVerificationCode2;
        eCouponCustomVerificationCode3 = builder.eCouponCustomVerificationCode3;
        usingDateTime = builder.usingDateTime;
        usingStore = builder.usingStore;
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
     * Leaves every field at its default: 0, false or null, with expireTime 0.
     */
    public CouponOffline() {
    }

    /**
     * Android finds this by its name when unparcelling. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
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
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes 21 values in a fixed order that the Parcel constructor reads back one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here or in the Parcel constructor breaks reading.
        dest.writeInt(this.eCouponId);
        dest.writeInt(this.slaveId);
        dest.writeString(this.couponCode);
        dest.writeString(this.barCodeTypeDef);
        // writeParcelable records the object's class name before its contents, or a null marker
        // instead, so a null barcode reads back as null.
        dest.writeParcelable(this.vipMemberBarCode, flags);
        // The flag goes out as byte 1 for true and 0 for false. The reader treats any nonzero byte
        // as true, so true becomes 1 and then true again.
        dest.writeByte(this.isUsingCustomVerificationCode ? (byte) 1 : (byte) 0);
        dest.writeString(this.eCouponCustomVerificationCode1);
        dest.writeString(this.eCouponCustomVerificationCode2);
        dest.writeString(this.eCouponCustomVerificationCode3);
        dest.writeParcelable(this.usingDateTime, flags);
        dest.writeString(this.usingStore);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.note);
        dest.writeString(this.detailUrl);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.barCode, flags);
        dest.writeParcelable(this.validDate, flags);
        dest.writeString(this.terms);
        dest.writeInt(this.couponId);
    }

    /**
     * Mirrors writeToParcel field for field. Fields not read here keep their defaults, which
     * leaves expireTime at 0.
     */
    protected CouponOffline(Parcel in) {
        this.eCouponId = in.readInt();
        this.slaveId = in.readInt();
        this.couponCode = in.readString();
        this.barCodeTypeDef = in.readString();
        // Loads the nested object with VipMemberBarCode's class loader, so that class must be
        // resolvable through it; barCode below uses the same loader.
        this.vipMemberBarCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.isUsingCustomVerificationCode = in.readByte() != 0;
        this.eCouponCustomVerificationCode1 = in.readString();
        this.eCouponCustomVerificationCode2 = in.readString();
        this.eCouponCustomVerificationCode3 = in.readString();
        // The two TorlanixDate fields use TorlanixDate's own class loader in the same way.
        this.usingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.usingStore = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.note = in.readString();
        this.detailUrl = in.readString();
        this.imageUrl = in.readString();
        this.available = in.readByte() != 0;
        this.barCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.validDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.terms = in.readString();
        this.couponId = in.readInt();
    }

    /**
     * Public fields are set directly, with no setters. build() copies the current values into a
     * new CouponOffline on each call, and fields left unset arrive as 0, false or null.
     */
    public static final class Builder {
        public int eCouponId;
        public int slaveId;
        public String couponCode;
        public String barCodeTypeDef;
        public VipMemberBarCode vipMemberBarCode;
        public boolean isUsingCustomVerificationCode;
        public String eCouponCustomVerificationCode1;
        public String eCouponCustomVerificationCode2;
        public String eCouponCustomVerificationCode3;
        public TorlanixDate usingDateTime;
        public String usingStore;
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
        long expireTime;

        public CouponOffline build() {
            return new CouponOffline(this);
        }
    }
}
