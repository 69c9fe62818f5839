/*
 * Response carrying a message, a return code and a RefereeInsertInfo. The Gson annotations map the
 * JSON keys Message, ReturnCode and Data onto the prefixed private fields. Parcel transport writes
 * the message, then the return code, then the nested info, matching the read order in the Parcel
 * constructor.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeInsert implements Parcelable {
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private RefereeInsertInfo mDatum;

    public RefereeInsert() {
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    /**
     * Returns the field as stored, so callers get null when the response had no Data.
     */
    public RefereeInsertInfo getDatum() {
        return mDatum;
    }

    public RefereeInsert(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // RefereeInsertInfo's class loader lets readParcelable locate its CREATOR. A null mDatum
        // that was written reads back as null.
        this.mDatum = in.readParcelable(RefereeInsertInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeInsert> CREATOR = new Parcelable.Creator<RefereeInsert>() {
        @Override
        public RefereeInsert createFromParcel(Parcel in) {
            return new RefereeInsert(in);
        }

        @Override
        public RefereeInsert[] newArray(int size) {
            return new RefereeInsert[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        dest.writeParcelable(mDatum, flags);
    }
}
