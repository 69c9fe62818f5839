/*
 * Holds a single title and value pair for a custom rule, which Gson deserializes from RuleTitle
 * and RuleValue; VipMemberData rebuilds a list of these from a Parcel through CREATOR.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberCustomRuleList implements Parcelable {

    public static final Parcelable.Creator<VipMemberCustomRuleList> CREATOR = new Parcelable.Creator<VipMemberCustomRuleList>() {
        public VipMemberCustomRuleList createFromParcel(Parcel source) {
            return new VipMemberCustomRuleList(source);
        }

        public VipMemberCustomRuleList[] newArray(int size) {
            return new VipMemberCustomRuleList[size];
        }
    };
    @SerializedName("RuleTitle")
    private String mRuleTitle;
    @SerializedName("RuleValue")
    private String mRuleValue;

    public String getRuleTitle() {
        return mRuleTitle;
    }

    public String getRuleValue() {
        return mRuleValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before value, and the Parcel constructor reads them in this order.
        // Because both are strings, a mismatch would silently swap them rather than fail.
        dest.writeString(this.mRuleTitle);
        dest.writeString(this.mRuleValue);
    }

    public VipMemberCustomRuleList() {
    }

    public VipMemberCustomRuleList(Parcel in) {
        this.mRuleTitle = in.readString();
        this.mRuleValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
