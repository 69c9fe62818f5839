/*
 * Response carrying a message, a return code and an EmployeeDataRoot. The Gson annotations map the
 * JSON keys Message, ReturnCode and Data onto the prefixed private fields. Parcelling nests three
 * levels: this object, then EmployeeDataRoot, then its list of RefereeEmployeeListInfo. Each level
 * writes and reads its own fields in matching order.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeEmployeeList implements Parcelable {
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private EmployeeDataRoot mDatum;

    public RefereeEmployeeList() {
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
    public EmployeeDataRoot getDatum() {
        return mDatum;
    }

    public RefereeEmployeeList(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // EmployeeDataRoot's class loader lets readParcelable find its CREATOR. A null mDatum that
        // was written comes back as null.
        this.mDatum = in.readParcelable(EmployeeDataRoot.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeEmployeeList> CREATOR = new Parcelable.Creator<RefereeEmployeeList>() {
        @Override
        public RefereeEmployeeList createFromParcel(Parcel in) {
            return new RefereeEmployeeList(in);
        }

        @Override
        public RefereeEmployeeList[] newArray(int size) {
            return new RefereeEmployeeList[size];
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
        // The same flags are passed down, so the nested root and its list are written under the
        // caller's flags.
        dest.writeParcelable(mDatum, flags);
    }
}
