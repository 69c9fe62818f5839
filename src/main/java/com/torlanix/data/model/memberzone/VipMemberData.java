/*
 * Aggregates a member's profile: member code, custom rules, channels, personal info, shop card,
 * trade info and the VipMember record, as found under the Data key of VipMemberDataRoot. Nested
 * objects are parcelled through class loaders and lists through typed-list calls, so each element
 * type must itself be Parcelable. Three fields are public; the other four are reached through
 * getters.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipMemberData implements Parcelable {

    @SerializedName("MemberCode")
    public String mMemberCode;
    @SerializedName("VipMemberCustomRuleList")
    public ArrayList<VipMemberCustomRuleList> mVipMemberCustomRuleList;
    @SerializedName("VipMemberChannelList")
    public ArrayList<VipMemberChannelList> mVipMemberChannelList;
    @SerializedName("VipMemberInfo")
    private VipMemberInfo mVipMemberInfo;
    @SerializedName("VipShopMemberCard")
    private VipShopMemberCard mVipShopMemberCard;
    @SerializedName("TradesInfo")
    private TradesInfo mTradesInfo;
    @SerializedName("VipMember")
    private VipMember mVipMember;

    public String getMemberCode() {
        return mMemberCode;
    }

    public VipMemberInfo getVipMemberInfo() {
        return mVipMemberInfo;
    }

    public VipShopMemberCard getVipShopMemberCard() {
        return mVipShopMemberCard;
    }

    public TradesInfo getTradesInfo() {
        return mTradesInfo;
    }

    public VipMember getVipMember() {
        return mVipMember;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven values in a fixed order: four parcelables, then two typed lists, then the
        // member code. A null nested object is recorded as null and read back as null.
        dest.writeParcelable(this.mVipMemberInfo, flags);
        dest.writeParcelable(this.mVipShopMemberCard, flags);
        dest.writeParcelable(this.mTradesInfo, flags);
        dest.writeParcelable(this.mVipMember, flags);
        dest.writeTypedList(this.mVipMemberCustomRuleList);
        dest.writeTypedList(this.mVipMemberChannelList);
        dest.writeString(this.mMemberCode);
    }

    public VipMemberData() {
    }

    public VipMemberData(Parcel in) {
        // Each readParcelable call gets the class loader of the expected type, so the stored class
        // name can be resolved when the Parcel is unpacked.
        this.mVipMemberInfo = in.readParcelable(VipMemberInfo.class.getClassLoader());
        this.mVipShopMemberCard = in.readParcelable(VipShopMemberCard.class.getClassLoader());
        this.mTradesInfo = in.readParcelable(TradesInfo.class.getClassLoader());
        this.mVipMember = in.readParcelable(VipMember.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList, or null when a null list was written, so
        // these fields can be null after unparcelling just as they were before.
        this.mVipMemberCustomRuleList = in.createTypedArrayList(VipMemberCustomRuleList.CREATOR);
        this.mVipMemberChannelList = in.createTypedArrayList(VipMemberChannelList.CREATOR);
        this.mMemberCode = in.readString();
    }

    public static final Parcelable.Creator<VipMemberData> CREATOR = new Parcelable.Creator<VipMemberData>() {
        public VipMemberData createFromParcel(Parcel source) {
            return new VipMemberData(source);
        }

        public VipMemberData[] newArray(int size) {
            return new VipMemberData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
