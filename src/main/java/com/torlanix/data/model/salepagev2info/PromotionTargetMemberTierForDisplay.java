/*
 * Carries one member tier that a promotion targets, with its id and card name, through a Parcel.
 * The public fields are read directly. writeToParcel and the Parcel constructor must keep the same
 * order: an id presence byte, then the id, then the name.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionTargetMemberTierForDisplay implements Parcelable {

    public Integer PromotionTargetMemberTierId;
    public String CrmShopMemberCardName;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only 0x00; otherwise 0x01 is followed by the int.
        if (this.PromotionTargetMemberTierId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.PromotionTargetMemberTierId);
        }
        dest.writeString(this.CrmShopMemberCardName);
    }

    /**
     * Any presence byte other than 0x00 leads to an int read. The string is read last, which
     * matches the write order.
     */
    protected PromotionTargetMemberTierForDisplay(Parcel in) {
        this.PromotionTargetMemberTierId = ((in.readByte() == 0x00) ? null : in.readInt());
        this.CrmShopMemberCardName = in.readString();
    }

    public static final Parcelable.Creator<PromotionTargetMemberTierForDisplay> CREATOR = new Parcelable.Creator<PromotionTargetMemberTierForDisplay>() {
        @Override
        public PromotionTargetMemberTierForDisplay createFromParcel(Parcel source) {
            return new PromotionTargetMemberTierForDisplay(source);
        }

        @Override
        public PromotionTargetMemberTierForDisplay[] newArray(int size) {
            return new PromotionTargetMemberTierForDisplay[size];
        }
    };
}
