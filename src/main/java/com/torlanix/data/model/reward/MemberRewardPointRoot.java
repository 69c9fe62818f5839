/*
 * Wraps the member reward-point response: a return code and message string, plus a nested
 * MemberRewardPointDatum under the "Data" key. Gson fills it from JSON. As a Parcelable it writes
 * the two strings and then the nested datum, and the Parcel constructor reads them back in that
 * same order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberRewardPointRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private MemberRewardPointDatum mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }
    
    public MemberRewardPointDatum getDatum() {
        return mDatum;
    }

    public MemberRewardPointRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // readParcelable with the datum's class loader rebuilds the object written by
        // writeParcelable. It yields null when a null datum was written, so getDatum can return
        // null after a round trip.
        this.mDatum = in.readParcelable(MemberRewardPointDatum.class.getClassLoader());
    }

    public MemberRewardPointRoot() {
    }

    public static final Creator<MemberRewardPointRoot> CREATOR = new Creator<MemberRewardPointRoot>() {
        @Override
        public MemberRewardPointRoot createFromParcel(Parcel in) {
            return new MemberRewardPointRoot(in);
        }

        @Override
        public MemberRewardPointRoot[] newArray(int size) {
            return new MemberRewardPointRoot[size];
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
        dest.writeParcelable(this.mDatum, flags);
    }
}
