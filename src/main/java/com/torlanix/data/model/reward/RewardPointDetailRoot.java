/*
 * Response envelope for a reward-point detail request: a return code, a message and a
 * RewardPointDetailDatum under "Data". Gson fills it from JSON. The Parcelable pair writes and
 * reads the return code, then the message, then the datum, in that order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointDetailRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private RewardPointDetailDatum mDatum;

    public RewardPointDetailRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointDetailDatum getDatum() {
        return mDatum;
    }

    public RewardPointDetailRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The nested datum is rebuilt through its own CREATOR, found via its class loader. A null
        // datum written by writeParcelable reads back as null.
        this.mDatum = in.readParcelable(RewardPointDetailDatum.class.getClassLoader());
    }

    public static final Creator<RewardPointDetailRoot> CREATOR = new Creator<RewardPointDetailRoot>() {
        @Override
        public RewardPointDetailRoot createFromParcel(Parcel in) {
            return new RewardPointDetailRoot(in);
        }

        @Override
        public RewardPointDetailRoot[] newArray(int size) {
            return new RewardPointDetailRoot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // The flags are passed on, so the nested datum and its dates are written with the same
        // flags as this envelope.
        dest.writeParcelable(this.mDatum, flags);
    }
}
