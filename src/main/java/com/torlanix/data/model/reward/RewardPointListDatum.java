/*
 * Holds the array found under the "RewardPointList" key as a list of RewardPointList entries. It
 * is parceled as one typed list, with each entry written and read by that class's own Parcelable
 * code.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RewardPointListDatum implements Parcelable {

    @SerializedName("RewardPointList")
    private ArrayList<RewardPointList> mRewardPointLists;

    public RewardPointListDatum() {
    }

    public ArrayList<RewardPointList> getRewardPointLists() {
        return mRewardPointLists;
    }

    /**
     * readTypedList fills a list that already exists, so one is created first. Unlike
     * createTypedArrayList, a null list written by writeTypedList reads back here as an empty
     * list, not as null.
     */
    public RewardPointListDatum(Parcel in) {
        this.mRewardPointLists = new ArrayList<RewardPointList>();
        in.readTypedList(this.mRewardPointLists, RewardPointList.CREATOR);
    }

    public static final Creator<RewardPointListDatum> CREATOR = new Creator<RewardPointListDatum>() {
        @Override
        public RewardPointListDatum createFromParcel(Parcel in) {
            return new RewardPointListDatum(in);
        }

        @Override
        public RewardPointListDatum[] newArray(int size) {
            return new RewardPointListDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each entry in turn. A null field is written as a null
        // marker rather than as a count.
        dest.writeTypedList(this.mRewardPointLists);
    }
}
