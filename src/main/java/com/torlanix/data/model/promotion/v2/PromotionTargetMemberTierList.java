/*
 * Describes one member tier that a promotion targets: a tier id, a member card name and whether it
 * matches, with the field names as JSON keys. Only the card name and the match flag have getters,
 * but the id is parceled too.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionTargetMemberTierList implements Parcelable {
    private int PromotionTargetMemberTierId;
    private String CrmShopMemberCardName;
    private boolean IsMatch;


    public String getCrmShopMemberCardName() {
        return CrmShopMemberCardName;
    }

    public boolean isMatch() {
        return IsMatch;
    }

    public PromotionTargetMemberTierList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PromotionTargetMemberTierId);
        dest.writeString(this.CrmShopMemberCardName);
        // Parcel gets the boolean as a byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.IsMatch ? (byte) 1 : (byte) 0);
    }

    protected PromotionTargetMemberTierList(Parcel in) {
        this.PromotionTargetMemberTierId = in.readInt();
        this.CrmShopMemberCardName = in.readString();
        this.IsMatch = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PromotionTargetMemberTierList> CREATOR = new Parcelable.Creator<PromotionTargetMemberTierList>() {
        @Override
        public PromotionTargetMemberTierList createFromParcel(Parcel source) {
            return new PromotionTargetMemberTierList(source);
        }

        @Override
        public PromotionTargetMemberTierList[] newArray(int size) {
            return new PromotionTargetMemberTierList[size];
        }
    };
}
