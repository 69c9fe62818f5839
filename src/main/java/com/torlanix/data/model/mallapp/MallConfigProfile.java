/*
 * Holds two JSON-mapped settings, a URI string and a legacy-mode flag, and carries them between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR is what the framework calls to rebuild an instance.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MallConfigProfile implements Parcelable {

    @SerializedName("MallRevampIndexUri")
    private String mMallRevampIndexUri;

    @SerializedName("IsLegacyMode")
    private boolean mIsLegacyMode;

    public MallConfigProfile() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMallRevampIndexUri);
        // The flag travels as the int 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(mIsLegacyMode ? 1 : 0);
    }

    public MallConfigProfile(Parcel in) {
        this.mMallRevampIndexUri = in.readString();
        this.mIsLegacyMode = in.readInt() == 1;
    }

    public static final Creator<MallConfigProfile> CREATOR = new Creator<MallConfigProfile>() {
        @Override
        public MallConfigProfile createFromParcel(Parcel source) {
            return new MallConfigProfile(source);
        }

        @Override
        public MallConfigProfile[] newArray(int size) {
            return new MallConfigProfile[size];
        }
    };

}
