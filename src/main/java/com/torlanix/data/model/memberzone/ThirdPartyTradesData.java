/*
 * Holds whether a third-party order query exists and its display name. Gson fills them from
 * HasThirdPartyQueryOrder and ThirdPartyQueryOrderDisplayName, and they are parcelled as an int
 * and a string.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyTradesData implements Parcelable{

	@SerializedName("HasThirdPartyQueryOrder")
	private boolean mHasThirdPartyTrade;
	
	@SerializedName("ThirdPartyQueryOrderDisplayName")
	private String mThirdPartyQueryOrderDisplayName;
	
	public ThirdPartyTradesData()
	{
		
	}
	
	public ThirdPartyTradesData(Parcel in)
	{
		// Only an exact 1 reads back as true. writeToParcel writes only 1 or 0, so a round trip
		// keeps the value.
		mHasThirdPartyTrade = (in.readInt() == 1) ? true : false;
		mThirdPartyQueryOrderDisplayName = in.readString();	
	}
	
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt((mHasThirdPartyTrade) ? 1 : 0);
		out.writeString(mThirdPartyQueryOrderDisplayName);
	}
	
	public static final Creator<ThirdPartyTradesData> CREATOR = new Creator<ThirdPartyTradesData>() {
		 
        @Override
        public ThirdPartyTradesData createFromParcel(Parcel source) {
        	return new ThirdPartyTradesData(source);
        }
 
        @Override
        public ThirdPartyTradesData[] newArray(int size) {
            return new ThirdPartyTradesData[size];
        }
    };
	
	@Override
	public int describeContents() {
		return 0;
	}

}
