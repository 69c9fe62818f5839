/*
 * Response envelope with a return code, a message and a FullCostGiftData payload. Unlike the CRM
 * wrappers, it parcels the message before the nested data, and the constructor reads in that same
 * order. Code copied between these classes must keep each class's own order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class FullCostGift implements Parcelable {
    public String ReturnCode;
    public String Message;
    public FullCostGiftData Data;

    public FullCostGift() {
        // Default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
        dest.writeParcelable(this.Data, flags);
    }

    protected FullCostGift(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        this.Data = in.readParcelable(FullCostGiftData.class.getClassLoader());
    }

    public static final Creator<FullCostGift> CREATOR = new Creator<FullCostGift>() {
        @Override
        public FullCostGift createFromParcel(Parcel source) {
            return new FullCostGift(source);
        }

        @Override
        public FullCostGift[] newArray(int size) {
            return new FullCostGift[size];
        }
    };
}
