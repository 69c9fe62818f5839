/*
 * Holds one member's reward-point record, filled from JSON by Gson through the serialized names,
 * and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: three ints go out and come back in the same order, so any new field
 * must be written and read at matching positions.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberRewardPointDatum implements Parcelable {

    @SerializedName("MemberId")
    private int mMemberId;
    @SerializedName("RewardPointId")
    private int mRewardPointId;
    @SerializedName("MemberRewardPoint")
    private int mMemberRewardPoint;

    public int getMemberRewardPoint() {
        return mMemberRewardPoint;
    }
    
    public MemberRewardPointDatum() {
    }

    /**
     * Reads the ints in the order writeToParcel wrote them. All three are ints, so reordering
     * either side still runs but silently swaps member id, reward point id and point count.
     */
    public MemberRewardPointDatum(Parcel in) {
        this.mMemberId = in.readInt();
        this.mRewardPointId = in.readInt();
        this.mMemberRewardPoint = in.readInt();
    }

    public static final Creator<MemberRewardPointDatum> CREATOR = new Creator<MemberRewardPointDatum>() {
        @Override
        public MemberRewardPointDatum createFromParcel(Parcel in) {
            return new MemberRewardPointDatum(in);
        }

        @Override
        public MemberRewardPointDatum[] newArray(int size) {
            return new MemberRewardPointDatum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mMemberId);
        dest.writeInt(this.mRewardPointId);
        dest.writeInt(this.mMemberRewardPoint);
    }
}
