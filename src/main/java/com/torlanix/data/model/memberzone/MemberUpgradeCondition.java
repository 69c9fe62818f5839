/*
 * Holds one upgrade condition, made of a type string, an integer value and an upgrade type, and
 * carries it across an Android Parcel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberUpgradeCondition implements Parcelable{
	public String Type;
	public int Value;
	public String UpgradeType;
	
	public MemberUpgradeCondition()
	{
		
	}
	/**
	 * Reads string, int, string in the same order writeToParcel writes them, because a Parcel
	 * keeps no field names, so a change to one order must be made to the other.
	 */
	protected MemberUpgradeCondition(Parcel in) {
        Type = in.readString();
        Value = in.readInt();
        UpgradeType = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(Type);
		out.writeInt(Value);
		out.writeString(UpgradeType);
	}
	
	public static final Creator<MemberUpgradeCondition> CREATOR = new Creator<MemberUpgradeCondition>() {
        @Override
        public MemberUpgradeCondition createFromParcel(Parcel in) {
        	return new MemberUpgradeCondition(in);
        }

        @Override
        public MemberUpgradeCondition[] newArray(int size) {
            return new MemberUpgradeCondition[size];
        }
    };
}
