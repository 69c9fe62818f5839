/*
 * Wraps one shop's list of coupon details for Gson parsing and for Parcelable transfer. ShopId and
 * ShopName are parcelled ahead of the list, while only ECouponList carries Gson annotations.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ECouponCouponInfo implements Parcelable {

    @Expose
    @SerializedName("ECouponList")
    public ArrayList<ECouponCouponDetail> ECouponList;

    /**
     * 驗證用 不可與伺服器同步資料
     */
    public int ShopId;
    /**
     * 驗證用 不可與伺服器同步資料
     */
    public String ShopName;

    public ECouponCouponInfo() {}

    /**
     * Reads ShopId, then ShopName, then the list, which matches writeToParcel's order rather than
     * the order the fields are declared in.
     */
    private ECouponCouponInfo(final Parcel in) {
        ShopId = in.readInt();
        ShopName = in.readString();
        // Each list item is rebuilt through ECouponCouponDetail.CREATOR, so that class's write and
        // read order governs this part of the parcel.
        ECouponList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(ShopId);
        dest.writeString(ShopName);
        dest.writeTypedList(ECouponList);
    }

    public static final Parcelable.Creator<ECouponCouponInfo> CREATOR = new Parcelable.Creator<ECouponCouponInfo>() {
        public ECouponCouponInfo createFromParcel(final Parcel in) {
            return new ECouponCouponInfo(in);
        }

        public ECouponCouponInfo[] newArray(final int size) {
            return new ECouponCouponInfo[size];
        }
    };


}
