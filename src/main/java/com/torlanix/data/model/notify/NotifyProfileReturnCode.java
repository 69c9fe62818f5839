package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response wrapper; Data is written inline, with no class name or null marker.
 */
public final class NotifyProfileReturnCode
        implements Parcelable {

    public String ReturnCode;
    public NotifyProfileOutputData Data;
    public String Message;

    public NotifyProfileReturnCode() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.ReturnCode);
        // Called directly on Data, so writing throws NullPointerException when Data is null.
        this.Data.writeToParcel(out, flags);
        out.writeString(this.Message);
    }

    private NotifyProfileReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        // Reads Data inline through the creator, matching the write; it always yields a non-null
        // object.
        this.Data = NotifyProfileOutputData.CREATOR.createFromParcel(in);
        this.Message = in.readString();
    }

    public static final Creator<NotifyProfileReturnCode> CREATOR
            = new Creator<NotifyProfileReturnCode>() {

        @Override
        public final NotifyProfileReturnCode createFromParcel(Parcel in) {
            return new NotifyProfileReturnCode(in);
        }

        @Override
        public final NotifyProfileReturnCode[] newArray(int size) {
            return new NotifyProfileReturnCode[size];
        }
    };
}
