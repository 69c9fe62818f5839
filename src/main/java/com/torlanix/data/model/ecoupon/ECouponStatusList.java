/*
 * Carries a single list of ECouponMemberECouponStatusList entries through a Parcel, writing and
 * rebuilding each entry through that class's Parcelable code.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ECouponStatusList implements Parcelable {

    public ArrayList<ECouponMemberECouponStatusList> MemberECouponStatusList;

    public ECouponStatusList() {
    }

    private ECouponStatusList(Parcel in) {
        // The list is the only value in the Parcel; a null list written by writeTypedList comes
        // back as null.
        MemberECouponStatusList = in.createTypedArrayList(ECouponMemberECouponStatusList.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(MemberECouponStatusList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ECouponStatusList> CREATOR = new Creator<ECouponStatusList>() {
        @Override
        public final ECouponStatusList createFromParcel(Parcel in) {
            return new ECouponStatusList(in);
        }

        @Override
        public final ECouponStatusList[] newArray(int size) {
            return new ECouponStatusList[size];
        }
    };
}
