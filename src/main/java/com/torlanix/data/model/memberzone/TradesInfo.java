/*
 * Summarises a member's trades: Gson fills the last mobile and location trade times with their
 * sums, plus the time the trade data was last updated. Getters expose the two sums and the update
 * time, and the object round-trips through a Parcel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TradesInfo implements Parcelable{

	/**
	 * Date-times are kept as the raw strings from the JSON, and nothing here parses them.
	 */
	@SerializedName("LastMobileTradesDateTime")
	private String mLastMobileTradesDateTime;
	@SerializedName("MobileTradesSum")
	private double mMobileTradesSum;
	
	@SerializedName("LastLocationTradesDateTime")
	private String mLastLocationTradesDateTime;
	@SerializedName("LocationTradesSum")
	private double mLocationTradesSum;
	
	@SerializedName("LastTradesDataUpdatedDateTime")
	private String mLastTradesDataUpdatedDateTime;
	
	public TradesInfo()
	{
		
	}
	
	public double getMobileTradesSum() {
		return mMobileTradesSum;
	}

	public double getLocationTradesSum() {
		return mLocationTradesSum;
	}

	public String getLastTradesDataUpdatedDateTime() {
		return mLastTradesDataUpdatedDateTime;
	}

	/**
	 * Fields alternate string and double in the same order writeToParcel writes them. Because the
	 * types alternate, a misordered read would not just swap two values; it would misalign every
	 * field after it.
	 */
	public TradesInfo(Parcel in){
		mLastMobileTradesDateTime = in.readString();
		mMobileTradesSum = in.readDouble();
		mLastLocationTradesDateTime = in.readString();
		mLocationTradesSum = in.readDouble();
		mLastTradesDataUpdatedDateTime = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mLastMobileTradesDateTime);
		out.writeDouble(mMobileTradesSum);
		out.writeString(mLastLocationTradesDateTime);
		out.writeDouble(mLocationTradesSum);
		out.writeString(mLastTradesDataUpdatedDateTime);
	}
	
	public static final Creator<TradesInfo> CREATOR = new Creator<TradesInfo>() {
		 
        @Override
        public TradesInfo createFromParcel(Parcel source) {
        	return new TradesInfo(source);
        }
 
        @Override
        public TradesInfo[] newArray(int size) {
            return new TradesInfo[size];
        }
    };
    
	@Override
	public int describeContents() {
		return 0;
	}
}
