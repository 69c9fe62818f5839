/*
 * Carries a return code, a message and one nested ECouponVerifyData through a Parcel. The string,
 * the nested object and the second string are written and read in that same sequence.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ECouponVerify implements Parcelable {

    public String ReturnCode;
    public ECouponVerifyData Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable stores the class name first, so the reader can find ECouponVerifyData's
        // CREATOR; a null Data is stored as null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ECouponVerify() {
    }

    protected ECouponVerify(Parcel in) {
        this.ReturnCode = in.readString();
        // ECouponVerifyData's class loader is passed so its class can be found when the nested
        // object is rebuilt.
        this.Data = in.readParcelable(ECouponVerifyData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ECouponVerify> CREATOR = new Parcelable.Creator<ECouponVerify>() {
        @Override
        public ECouponVerify createFromParcel(Parcel source) {
            return new ECouponVerify(source);
        }

        @Override
        public ECouponVerify[] newArray(int size) {
            return new ECouponVerify[size];
        }
    };
}
