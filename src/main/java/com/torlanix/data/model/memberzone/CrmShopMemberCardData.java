/*
 * Groups a shop's card setting with the list of member cards it offers. The setting is parcelled
 * as one nested Parcelable and the list as a typed list of MemberCardInfo, so each card in turn
 * parcels its own upgrade and renew condition lists. The constructor must keep the read order
 * setting first, list second.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CrmShopMemberCardData implements Parcelable {

    public MemberCardSetting MemberCardSetting;
    public ArrayList<MemberCardInfo> MemberCardList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.MemberCardSetting, flags);
        dest.writeTypedList(this.MemberCardList);
    }

    public CrmShopMemberCardData() {
    }

    protected CrmShopMemberCardData(Parcel in) {
        this.MemberCardSetting = in.readParcelable(MemberCardSetting.class.getClassLoader());
        this.MemberCardList = in.createTypedArrayList(MemberCardInfo.CREATOR);
    }

    public static final Creator<CrmShopMemberCardData> CREATOR = new Creator<CrmShopMemberCardData>() {
        @Override
        public CrmShopMemberCardData createFromParcel(Parcel source) {
            return new CrmShopMemberCardData(source);
        }

        @Override
        public CrmShopMemberCardData[] newArray(int size) {
            return new CrmShopMemberCardData[size];
        }
    };
}
