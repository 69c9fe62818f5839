/*
 * Holds one description string for a shop's member card setup, nested in CrmShopMemberCardData and
 * parcelled as a single string written and read by the pair of methods below.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCardSetting implements Parcelable {

    public String Description;

    @Override
    public int describeContents() {
        return 0;
    }

    public MemberCardSetting() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Description);
    }

    protected MemberCardSetting(Parcel in) {
        this.Description = in.readString();
    }

    public static final Creator<MemberCardSetting> CREATOR = new Creator<MemberCardSetting>() {
        @Override
        public MemberCardSetting createFromParcel(Parcel source) {
            return new MemberCardSetting(source);
        }

        @Override
        public MemberCardSetting[] newArray(int size) {
            return new MemberCardSetting[size];
        }
    };
}
