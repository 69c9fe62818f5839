/*
 * Holds one flag read from the IsEnabled key of a response, and sends it through a Parcel as an
 * int because this class writes no boolean directly.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BranchMetricsService implements Parcelable {
    @SerializedName("IsEnabled")
    private boolean mIsEnabled;

    public BranchMetricsService() {

    }

    public BranchMetricsService(Parcel in) {
        // Only a stored 1 reads as true; writeToParcel writes 1 for true and 0 for false.
        mIsEnabled = in.readInt() == 1;
    }

    public static final Parcelable.Creator<BranchMetricsService> CREATOR
            = new Parcelable.Creator<BranchMetricsService>() {
        public BranchMetricsService createFromParcel(Parcel in) {
            return new BranchMetricsService(in);
        }

        public BranchMetricsService[] newArray(int size) {
            return new BranchMetricsService[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mIsEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
