/*
 * Wraps a return code and a list of ECouponShopECoupon groups, so a result of several shops, each
 * with its own coupons, crosses a Parcel as one object. Writing goes down through each shop to its
 * ECouponDetail entries, and reading rebuilds the same nesting through each CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ECouponShopECouponList implements Parcelable {

    public String ReturnCode;
    public ArrayList<ECouponShopECoupon> ShopECouponList;

    public ECouponShopECouponList() {

    }

    private ECouponShopECouponList(Parcel in) {
        ReturnCode = in.readString();
        // A null list written by writeTypedList comes back null here, not as an empty list.
        ShopECouponList = in.createTypedArrayList(ECouponShopECoupon.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeTypedList(ShopECouponList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ECouponShopECouponList> CREATOR = new Creator<ECouponShopECouponList>() {
        @Override
        public final ECouponShopECouponList createFromParcel(Parcel in) {
            return new ECouponShopECouponList(in);
        }

        @Override
        public final ECouponShopECouponList[] newArray(int size) {
            return new ECouponShopECouponList[size];
        }
    };

}
