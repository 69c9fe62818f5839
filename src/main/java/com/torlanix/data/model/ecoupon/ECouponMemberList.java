/*
 * Sits at the top of a nested parcel chain: it holds a list of ECouponCouponInfo, each with a shop
 * id, a shop name and a list of ECouponCouponDetail. Gson fills ECouponList from the "ECouponList"
 * key, and that list alone makes up this object's parcel.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ECouponMemberList implements Parcelable {

    @Expose
    @SerializedName("ECouponList")
    public ArrayList<ECouponCouponInfo> ECouponList;

    public ECouponMemberList() {}

    /**
     * Rebuilds the list through ECouponCouponInfo.CREATOR, which in turn rebuilds each coupon
     * detail.
     */
    private ECouponMemberList(Parcel in) {
        ECouponList = in.createTypedArrayList(ECouponCouponInfo.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(ECouponList);
    }

    public static final Parcelable.Creator<ECouponMemberList> CREATOR = new Parcelable.Creator<ECouponMemberList>() {
        public ECouponMemberList createFromParcel(final Parcel in) {
            return new ECouponMemberList(in);
        }

        public ECouponMemberList[] newArray(final int size) {
            return new ECouponMemberList[size];
        }
    };
}
