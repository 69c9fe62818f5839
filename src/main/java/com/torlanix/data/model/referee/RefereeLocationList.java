/*
 * Response carrying a message, a return code and a LocationDataRoot. The Gson annotations map the
 * JSON keys Message, ReturnCode and Data onto the prefixed private fields. Parcelling nests this
 * object, then LocationDataRoot, then its list of RefereeLocationListInfo, and each level reads in
 * the order it writes.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeLocationList implements Parcelable {
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private LocationDataRoot mDatum;

    public RefereeLocationList() {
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
    public LocationDataRoot getDatum() {
        return mDatum;
    }


    public RefereeLocationList(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // LocationDataRoot's class loader lets readParcelable find its CREATOR. A null mDatum that
        // was written comes back as null.
        this.mDatum = in.readParcelable(LocationDataRoot.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeLocationList> CREATOR = new Parcelable.Creator<RefereeLocationList>() {
        @Override
        public RefereeLocationList createFromParcel(Parcel in) {
            return new RefereeLocationList(in);
        }

        @Override
        public RefereeLocationList[] newArray(int size) {
            return new RefereeLocationList[size];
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
