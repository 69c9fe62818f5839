/*
 * Holds a generic API reply as four public strings: return code, data, message and uAUTH. It
 * parcels them in that fixed order, and the private Parcel constructor reads them in the same
 * order.
 */
package com.torlanix.data.model.apiresponse;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReturnCode implements Parcelable {
    public String ReturnCode;
    public String Data;
    public String Message;
    public String uAUTH;

    public ReturnCode() {
    }

    /**
     * Any new field must be added at the same position here and in writeToParcel.
     */
    private ReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readString();
        this.Message = in.readString();
        this.uAUTH = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Data);
        dest.writeString(this.Message);
        dest.writeString(this.uAUTH);
    }

    public static final Creator<ReturnCode> CREATOR = new Creator<ReturnCode>() {
        @Override
        public ReturnCode createFromParcel(Parcel source) {
            return new ReturnCode(source);
        }

        @Override
        public ReturnCode[] newArray(int size) {
            return new ReturnCode[size];
        }
    };
}
