/*
 * Holds a barcode string and its type definition for transfer through a Parcel. ECouponVerifyData
 * nests it with writeParcelable and rebuilds it through CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class VipMemberBarCode implements Parcelable {

    public String BarCode;
    public String BarCodeTypeDef;

    public VipMemberBarCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BarCode);
        dest.writeString(this.BarCodeTypeDef);
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; a null string comes back as
     * null.
     */
    protected VipMemberBarCode(Parcel in) {
        this.BarCode = in.readString();
        this.BarCodeTypeDef = in.readString();
    }

    public static final Parcelable.Creator<VipMemberBarCode> CREATOR = new Parcelable.Creator<VipMemberBarCode>() {
        @Override
        public VipMemberBarCode createFromParcel(Parcel source) {
            return new VipMemberBarCode(source);
        }

        @Override
        public VipMemberBarCode[] newArray(int size) {
            return new VipMemberBarCode[size];
        }
    };
}
