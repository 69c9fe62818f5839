/*
 * Top-level reply for a third-party order query. Gson fills a return code, a message and a
 * ThirdPartyTradesData from the JSON keys ReturnCode, Message and Data, and the object can then be
 * passed through a Parcel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyTradeOrderRoot implements Parcelable{

	@SerializedName("ReturnCode")
	private String mReturnCode;
	
	@SerializedName("Data")
	private ThirdPartyTradesData mDatum;
	
	@SerializedName("Message")
	private String mMessage;
	
	public ThirdPartyTradeOrderRoot()
	{
		
	}
	
	/**
	 * The Parcel order is return code, message, then data, which differs from the field
	 * declaration order; only writeToParcel's order counts, so both must change together.
	 */
	public ThirdPartyTradeOrderRoot(Parcel in)
	{
		mReturnCode = in.readString();
		mMessage = in.readString();
		// The class loader lets readParcelable resolve the nested class name, and a null payload
		// comes back as null.
		mDatum = in.readParcelable(ThirdPartyTradesData.class.getClassLoader());
	}

	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mReturnCode);
		out.writeString(mMessage);
		out.writeParcelable(mDatum, flags);
	}
	
	public static final Creator<ThirdPartyTradeOrderRoot> CREATOR = new Creator<ThirdPartyTradeOrderRoot>() {
		 
        @Override
        public ThirdPartyTradeOrderRoot createFromParcel(Parcel source) {
        	return new ThirdPartyTradeOrderRoot(source);
        }
 
        @Override
        public ThirdPartyTradeOrderRoot[] newArray(int size) {
            return new ThirdPartyTradeOrderRoot[size];
        }
    };
	
	@Override
	public int describeContents() {
		return 0;
	}

}
