/*
 * Envelope with the same shape as CrmMemberTierData (return code, Data and message), but here Data
 * is a CrmShopMemberCardData holding the shop's card setting and card list. Parcelling writes the
 * code, the nested data and the message in that order. The protected constructor reads them back
 * the same way and uses CrmShopMemberCardData's class loader for the nested part.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmShopMemberCard implements Parcelable {

    public String ReturnCode;
    public CrmShopMemberCardData Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    public CrmShopMemberCard() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    protected CrmShopMemberCard(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(CrmShopMemberCardData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<CrmShopMemberCard> CREATOR = new Creator<CrmShopMemberCard>() {
        @Override
        public CrmShopMemberCard createFromParcel(Parcel source) {
            return new CrmShopMemberCard(source);
        }

        @Override
        public CrmShopMemberCard[] newArray(int size) {
            return new CrmShopMemberCard[size];
        }
    };
}
