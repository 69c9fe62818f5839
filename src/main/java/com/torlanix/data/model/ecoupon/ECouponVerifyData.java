/*
 * Holds what is needed to show or verify one coupon: its ids, a barcode type and timestamp, an
 * optional nested VipMemberBarCode, the coupon code, three custom verification codes and when and
 * where it was used. writeToParcel and the Parcel constructor move all twelve fields in one
 * matching sequence, with the member barcode and the use time nested as Parcelables. ECouponVerify
 * nests one of these and rebuilds it through CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class ECouponVerifyData implements Parcelable {

    public int ECouponId;
    public int ECouponSlaveId;
    public String BarCodeTypeDef;
    public long BarCodeTimeStamp;
    public boolean IsUsingCustomVerificationCode;
    /**
     * The field has the same simple name as its type, so the declaration names the type with its
     * package.
     */
    public com.torlanix.data.model.ecoupon.VipMemberBarCode VipMemberBarCode;
    public String ECouponCode;
    public String ECouponCustomVerificationCode1;
    public String ECouponCustomVerificationCode2;
    public String ECouponCustomVerificationCode3;
    public TorlanixDate UsingDateTime;
    public String UsingStore;

    public ECouponVerifyData() {
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.ECouponSlaveId);
        dest.writeString(this.BarCodeTypeDef);
        dest.writeLong(this.BarCodeTimeStamp);
        // The flag is stored as one byte; on read any nonzero byte counts as true.
        dest.writeByte(this.IsUsingCustomVerificationCode ? (byte) 1 : (byte) 0);
        // A null barcode is written as null and comes back as null, so readers of this field must
        // allow for null.
        dest.writeParcelable(this.VipMemberBarCode, flags);
        dest.writeString(this.ECouponCode);
        dest.writeString(this.ECouponCustomVerificationCode1);
        dest.writeString(this.ECouponCustomVerificationCode2);
        dest.writeString(this.ECouponCustomVerificationCode3);
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeString(this.UsingStore);

    }

    protected ECouponVerifyData(Parcel in) {
        this.ECouponId = in.readInt();
        this.ECouponSlaveId = in.readInt();
        this.BarCodeTypeDef = in.readString();
        this.BarCodeTimeStamp = in.readLong();
        this.IsUsingCustomVerificationCode = in.readByte() != 0;
        // A class literal can only name a type, so VipMemberBarCode.class refers to the class
        // here, not to the field of the same name.
        this.VipMemberBarCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.ECouponCode = in.readString();
        this.ECouponCustomVerificationCode1 = in.readString();
        this.ECouponCustomVerificationCode2 = in.readString();
        this.ECouponCustomVerificationCode3 = in.readString();
        // The use time is nested like the barcode above and comes back null when it was written as
        // null.
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStore = in.readString();
    }

    public static final Parcelable.Creator<ECouponVerifyData> CREATOR = new Parcelable.Creator<ECouponVerifyData>() {
        @Override
        public ECouponVerifyData createFromParcel(Parcel source) {
            return new ECouponVerifyData(source);
        }

        @Override
        public ECouponVerifyData[] newArray(int size) {
            return new ECouponVerifyData[size];
        }
    };
}
