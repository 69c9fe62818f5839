/*
 * Carries a member's tier card record: ids, card name, level and image path, start and end times,
 * and a nested DailySummary. The ints and strings are parcelled first, then the three nested
 * Parcelables, each written with writeParcelable and read back with its own type's class loader.
 * The Parcel constructor must follow the write order exactly, and CrmMemberTierData nests this
 * type the same way.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class CrmMemberTier implements Parcelable {
    public int ShopId;
    public int MemberId;
    public int MemberCardId;
    public String MemberCardName;
    public int MemberCardLevel;
    public String MemberCardImagePath;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public DailySummary DailySummary;

    public CrmMemberTier() {
        // Default
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.MemberId);
        dest.writeInt(this.MemberCardId);
        dest.writeString(this.MemberCardName);
        dest.writeInt(this.MemberCardLevel);
        dest.writeString(this.MemberCardImagePath);
        // writeParcelable stores the class name ahead of the data, so a null date or summary is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.DailySummary, flags);
    }

    protected CrmMemberTier(Parcel in) {
        this.ShopId = in.readInt();
        this.MemberId = in.readInt();
        this.MemberCardId = in.readInt();
        this.MemberCardName = in.readString();
        this.MemberCardLevel = in.readInt();
        this.MemberCardImagePath = in.readString();
        // Each nested value is read with its own type's class loader so the framework can locate
        // that type's CREATOR.
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.DailySummary = in.readParcelable(com.torlanix.data.model.memberzone.DailySummary.class.getClassLoader());
    }

    public static final Creator<CrmMemberTier> CREATOR = new Creator<CrmMemberTier>() {
        @Override
        public CrmMemberTier createFromParcel(Parcel source) {
            return new CrmMemberTier(source);
        }

        @Override
        public CrmMemberTier[] newArray(int size) {
            return new CrmMemberTier[size];
        }
    };
}
