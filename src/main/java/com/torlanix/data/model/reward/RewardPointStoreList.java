/*
 * One store location where the reward points apply, made of a location id and a location name.
 * Gson fills it from JSON, and the Parcelable pair writes and reads the int first and then the
 * string.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointStoreList implements Parcelable {

    @SerializedName("LocationId")
    private int mLocationId;
    @SerializedName("LocationName")
    private String mLocationName;

    public RewardPointStoreList() {
    }

    public String getLocationName() {
        return mLocationName;
    }

    /**
     * The id is read before the name, matching writeToParcel. Since the types differ, reordering
     * only one side would misread the data rather than just swap the two values.
     */
    public RewardPointStoreList(Parcel in) {
        this.mLocationId = in.readInt();
        this.mLocationName = in.readString();
    }

    public static final Creator<RewardPointStoreList> CREATOR = new Creator<RewardPointStoreList>() {
        @Override
        public RewardPointStoreList createFromParcel(Parcel in) {
            return new RewardPointStoreList(in);
        }

        @Override
        public RewardPointStoreList[] newArray(int size) {
            return new RewardPointStoreList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is relied on by the Parcel constructor and by any RewardPointDetailDatum that
        // nests this object inside its typed store list.
        dest.writeInt(this.mLocationId);
        dest.writeString(this.mLocationName);
    }
}
