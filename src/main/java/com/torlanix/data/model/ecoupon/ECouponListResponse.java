/*
 * Holds a list response made of a return code, a message and a list of ECouponListItem entries.
 * They are parcelled in that order so the response can pass between Android components.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * for MnGetECouponList
 */
public class ECouponListResponse implements Parcelable {
    public String ReturnCode;
    public String Message;

    public ArrayList<ECouponListItem> Data;

    public ECouponListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
        // The list is written with writeTypedList, each item through its own writeToParcel. The
        // constructor must read it last, using the matching CREATOR.
        dest.writeTypedList(this.Data);
    }

    protected ECouponListResponse(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        this.Data = in.createTypedArrayList(ECouponListItem.CREATOR);
    }

    public static final Creator<ECouponListResponse> CREATOR = new Creator<ECouponListResponse>() {
        public ECouponListResponse createFromParcel(Parcel source) {
            return new ECouponListResponse(source);
        }

        public ECouponListResponse[] newArray(int size) {
            return new ECouponListResponse[size];
        }
    };
}
