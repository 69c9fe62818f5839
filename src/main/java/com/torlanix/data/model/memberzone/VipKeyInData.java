/*
 * Holds lists of member items and city areas, which Gson fills from the Member and CityArea keys,
 * and carries both as typed lists through a Parcel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipKeyInData implements Parcelable{
	
	@SerializedName("Member")
	private List<VipMemberItemCommon> mMembers;

	@SerializedName("CityArea")
	private List<CityArea> mCityAreas;
	
	public List<VipMemberItemCommon> getMembers()
	{
		return mMembers;
	}
	
	public List<CityArea> getCityAreas()
	{
		return mCityAreas;
	}
	
	/**
	 * Each list is rebuilt with its element type's CREATOR, in the order the lists were written.
	 * writeTypedList stores no class names, so the element types must match on both sides, and a
	 * null list comes back as null.
	 */
	public VipKeyInData(Parcel in){
		mMembers = in.createTypedArrayList(VipMemberItemCommon.CREATOR);
		mCityAreas = in.createTypedArrayList(CityArea.CREATOR);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(mMembers);
		out.writeTypedList(mCityAreas);
	}
	
	public static final Creator<VipKeyInData> CREATOR = new Creator<VipKeyInData>() {
		 
        @Override
        public VipKeyInData createFromParcel(Parcel source) {
        	return new VipKeyInData(source);
        }
 
        @Override
        public VipKeyInData[] newArray(int size) {
            return new VipKeyInData[size];
        }
    };
}
