/*
 * Holds a response made of a return code, a BuyExtraData payload and a message, and lets the whole
 * object travel through an Android Parcel. The CREATOR rebuilds it field by field in the same
 * order writeToParcel wrote them.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyExtra implements Parcelable {

    private String ReturnCode;

    private BuyExtraData Data;

    private String Message;

    private BuyExtra() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public BuyExtraData getData() {
        return Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each value with its type, so a null field survives the round trip and
        // comes back as null rather than as an empty value.
        parcel.writeValue(this.ReturnCode);
        parcel.writeValue(this.Data);
        parcel.writeValue(this.Message);
    }

    public static final Parcelable.Creator<BuyExtra> CREATOR = new Parcelable.Creator<BuyExtra>() {
        @Override
        public final BuyExtra createFromParcel(Parcel in) {
            // The private constructor can be called here because the creator is nested inside the
            // class.
            BuyExtra buyExtra = new BuyExtra();
            buyExtra.ReturnCode = (String) in.readValue((String.class.getClassLoader()));
            buyExtra.Data = (BuyExtraData) in.readValue((BuyExtraData.class.getClassLoader()));
            buyExtra.Message = (String) in.readValue((String.class.getClassLoader()));
            return buyExtra;
        }

        @Override
        public final BuyExtra[] newArray(int size) {
            return new BuyExtra[size];
        }
    };
}
