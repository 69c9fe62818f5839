package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The detail is written inline after a presence marker, so ECouponDetail_2 may be absent.
 */
public final class ECouponIncludeDetail implements Parcelable {

    /** 伺服器回傳檢查值 null表示正常 "1000" User Login 1100 Gift Limit 1200 Time Not In Range 1300 Outof
     * Save Limit 1400 No Coupon Already Be Taken */
    public String ReturnCode;

    @SerializedName("ECouponDetail")
    public ECouponDetail ECouponDetail_2;

    public ECouponIncludeDetail() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.ReturnCode);
        // A marker byte records whether ECouponDetail_2 is present.
        dest.writeByte(this.ECouponDetail_2 != null ? (byte) 1 : (byte) 0);
        if (this.ECouponDetail_2 != null) {
            this.ECouponDetail_2.writeToParcel(dest, flags);
        }
    }

    private ECouponIncludeDetail(final Parcel in) {
        this.ReturnCode = in.readString();
        // Reads the presence marker after ReturnCode, then the detail if present, in step with the write above.
        this.ECouponDetail_2 = in.readByte() != 0 ? ECouponDetail.CREATOR.createFromParcel(in) : null;
    }

    public static final Creator<ECouponIncludeDetail> CREATOR = new Creator<ECouponIncludeDetail>() {
        public ECouponIncludeDetail createFromParcel(final Parcel source) {
            return new ECouponIncludeDetail(source);
        }

        public ECouponIncludeDetail[] newArray(final int size) {
            return new ECouponIncludeDetail[size];
        }
    };
}
