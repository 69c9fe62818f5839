/*
 * Response envelope for the reward-point list request: a return code, a message and a
 * RewardPointListDatum under "Data". Gson fills it from JSON. The Parcelable pair writes and reads
 * the two strings first and then the nested datum, in that order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private RewardPointListDatum mRewardPointListDatum;

    public RewardPointRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointListDatum getRewardPointListDatum() {
        return mRewardPointListDatum;
    }

    public RewardPointRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The nested datum is rebuilt through RewardPointListDatum's CREATOR, found via its class
        // loader. A null datum reads back as null, so callers of getRewardPointListDatum must
        // allow for that.
        this.mRewardPointListDatum = in.readParcelable(RewardPointListDatum.class.getClassLoader());
    }

    public static final Creator<RewardPointRoot> CREATOR = new Creator<RewardPointRoot>() {
        @Override
        public RewardPointRoot createFromParcel(Parcel in) {
            return new RewardPointRoot(in);
        }

        @Override
        public RewardPointRoot[] newArray(int size) {
            return new RewardPointRoot[size];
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
        // The flags are passed on, so the nested datum is written with the same flags as this
        // envelope.
        dest.writeParcelable(this.mRewardPointListDatum, flags);
    }
}
