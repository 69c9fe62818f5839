/*
 * Carries a member's numeric id, code and cell phone number as read by Gson from "MemberId",
 * "MemberCode" and "MemberCellPhone", and flattens them into a Parcel as one int and two strings.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWizardMemberInfo implements Parcelable {

    @SerializedName("MemberId")
    private int mMemberId;

    @SerializedName("MemberCode")
    private String mMemberCode;

    @SerializedName("MemberCellPhone")
    private String mMemberCellPhone;

    public static final Creator<LocationWizardMemberInfo> CREATOR = new Creator<LocationWizardMemberInfo>() {
        @Override
        public LocationWizardMemberInfo createFromParcel(Parcel source) {
            return new LocationWizardMemberInfo(source);
        }

        @Override
        public LocationWizardMemberInfo[] newArray(int size) {
            return new LocationWizardMemberInfo[size];
        }
    };

    public String getMemberCode() {
        return mMemberCode;
    }

    public String getMemberCellPhone() {
        return mMemberCellPhone;
    }

    public LocationWizardMemberInfo() {
    }

    /**
     * Reads the id as an int before the two strings, mirroring writeToParcel; changing the order
     * on one side only would shift every later value.
     */
    public LocationWizardMemberInfo(Parcel in) {
        mMemberId = in.readInt();
        mMemberCode = in.readString();
        mMemberCellPhone = in.readString();
    }

    /**
     * Zero says the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMemberId);
        dest.writeString(mMemberCode);
        dest.writeString(mMemberCellPhone);
    }
}
