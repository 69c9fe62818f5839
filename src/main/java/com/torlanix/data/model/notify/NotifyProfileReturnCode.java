package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response wrapper; Data is written inline after a null marker, with no class name.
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
        // Preceded by a null marker, so a null Data survives the round trip.
        out.writeInt(this.Data != null ? 1 : 0);
        if (this.Data != null) {
            this.Data.writeToParcel(out, flags);
        }
        out.writeString(this.Message);
    }

    private NotifyProfileReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        // Reads the null marker, then Data inline through the creator, matching the write.
        this.Data = in.readInt() != 0 ? NotifyProfileOutputData.CREATOR.createFromParcel(in) : null;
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
