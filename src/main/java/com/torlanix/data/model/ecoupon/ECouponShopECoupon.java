/*
 * Groups one shop's id and name with that shop's list of ECouponDetail items for transfer through
 * a Parcel. The nested items are written by ECouponDetail's own writeToParcel and rebuilt through
 * ECouponDetail.CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ECouponShopECoupon implements Parcelable {

    public int ShopId;
    public String ShopName;
    public ArrayList<ECouponDetail> ECouponList;

    public ECouponShopECoupon() {

    }

    private ECouponShopECoupon(Parcel in) {
        ShopId = in.readInt();
        ShopName = in.readString();
        // The list must be read last because the writer puts it after ShopName; a list written as
        // null comes back null.
        ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShopId);
        dest.writeString(ShopName);
        dest.writeTypedList(ECouponList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ECouponShopECoupon> CREATOR = new Creator<ECouponShopECoupon>() {
        @Override
        public final ECouponShopECoupon createFromParcel(Parcel in) {
            return new ECouponShopECoupon(in);
        }

        @Override
        public final ECouponShopECoupon[] newArray(int size) {
            return new ECouponShopECoupon[size];
        }
    };
}
