/*
 * Wraps a return code and a list of point-exchange coupon items so a whole result can cross a
 * Parcel as one object. Each item is written through its own writeToParcel and rebuilt with
 * ECouponPointListItem.CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ECouponPointListResponse implements Parcelable {

    public String ReturnCode;
    public ArrayList<ECouponPointListItem> ShopECouponList;

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show in this
     * object; it is null when nothing was set.
     */
    public ArrayList<ECouponPointListItem> getShopECouponList() {
        return ShopECouponList;
    }

    public ECouponPointListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeTypedList records the item count and then each item, or a marker for a null list,
        // so createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.ShopECouponList);
    }

    protected ECouponPointListResponse(Parcel in) {
        this.ReturnCode = in.readString();
        this.ShopECouponList = in.createTypedArrayList(ECouponPointListItem.CREATOR);
    }

    public static final Parcelable.Creator<ECouponPointListResponse> CREATOR = new Parcelable.Creator<ECouponPointListResponse>() {
        @Override
        public ECouponPointListResponse createFromParcel(Parcel source) {
            return new ECouponPointListResponse(source);
        }

        @Override
        public ECouponPointListResponse[] newArray(int size) {
            return new ECouponPointListResponse[size];
        }
    };
}
