/*
 * Carries a return code, a message and a list of coupon usage records through a Parcel. The
 * records are written one by one through ECouponUsingListData's writeToParcel and rebuilt through
 * its CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ECouponUsingList implements Parcelable {

    public String ReturnCode;
    public String Message;
    public List<ECouponUsingListData> Data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
        dest.writeTypedList(this.Data);
    }

    public ECouponUsingList() {
    }

    protected ECouponUsingList(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        // Whatever List implementation Data held before writing, it comes back as an ArrayList; a
        // null list comes back as null.
        this.Data = in.createTypedArrayList(ECouponUsingListData.CREATOR);
    }

    public static final Parcelable.Creator<ECouponUsingList> CREATOR = new Parcelable.Creator<ECouponUsingList>() {
        @Override
        public ECouponUsingList createFromParcel(Parcel source) {
            return new ECouponUsingList(source);
        }

        @Override
        public ECouponUsingList[] newArray(int size) {
            return new ECouponUsingList[size];
        }
    };
}
