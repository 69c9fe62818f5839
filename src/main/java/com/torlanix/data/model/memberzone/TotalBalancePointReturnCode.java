/*
 * Reply envelope for the point balance, made of a return code, the TotalBalancePointData payload
 * and a message, with read-only getters and Parcel support.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalBalancePointReturnCode implements Parcelable {
    private String                   ReturnCode;
    private TotalBalancePointData    Data;
    private String                   Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public TotalBalancePointData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable records the payload's class name before its fields, so a null Data is
        // allowed, and the reader needs TotalBalancePointData's class loader to rebuild it.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public TotalBalancePointReturnCode() {
    }

    /**
     * The string, parcelable, string order mirrors writeToParcel. The nested data sits in the
     * middle, so it must read back exactly what it wrote, or Message would be read from the wrong
     * position.
     */
    protected TotalBalancePointReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(TotalBalancePointData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<TotalBalancePointReturnCode> CREATOR = new Creator<TotalBalancePointReturnCode>() {
        @Override
        public TotalBalancePointReturnCode createFromParcel(Parcel source) {
            return new TotalBalancePointReturnCode(source);
        }

        @Override
        public TotalBalancePointReturnCode[] newArray(int size) {
            return new TotalBalancePointReturnCode[size];
        }
    };
}
