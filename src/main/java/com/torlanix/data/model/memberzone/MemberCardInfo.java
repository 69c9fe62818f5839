/*
 * Describes one member card tier a shop offers: id, name, level, image path, expiry in days, a
 * description, and two condition lists for upgrading and renewing. CrmShopMemberCardData parcels a
 * list of these. Each card writes its leading scalar fields, then the upgrade and renew lists as
 * typed lists, then the remaining int and string.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MemberCardInfo implements Parcelable {

    public int Id;
    public String Name;
    public int Level;
    public String ImagePath;
    public ArrayList<MemberUpgradeCondition> UpgradeConditionList;
    public ArrayList<MemberRenewCondition> RenewConditionList;
    public int ExpireDay;
    public String Description;

    @Override
    public int describeContents() {
        return 0;
    }

    public MemberCardInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeInt(this.Level);
        dest.writeString(this.ImagePath);
        dest.writeTypedList(this.UpgradeConditionList);
        dest.writeTypedList(this.RenewConditionList);
        dest.writeInt(this.ExpireDay);
        dest.writeString(this.Description);
    }

    protected MemberCardInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Level = in.readInt();
        this.ImagePath = in.readString();
        // The two lists are read through their element CREATORs in the order they were written.
        // Swapping them would feed upgrade data into renew objects and misalign ExpireDay and
        // Description, which come after them.
        this.UpgradeConditionList = in.createTypedArrayList(MemberUpgradeCondition.CREATOR);
        this.RenewConditionList = in.createTypedArrayList(MemberRenewCondition.CREATOR);
        this.ExpireDay = in.readInt();
        this.Description = in.readString();
    }

    public static final Creator<MemberCardInfo> CREATOR = new Creator<MemberCardInfo>() {
        @Override
        public MemberCardInfo createFromParcel(Parcel source) {
            return new MemberCardInfo(source);
        }

        @Override
        public MemberCardInfo[] newArray(int size) {
            return new MemberCardInfo[size];
        }
    };
}
