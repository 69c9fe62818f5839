/*
 * Bundles shipping counts with a return code and a message for parcelling, and nests the counts as
 * a separately parcelled object.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingStatus implements Parcelable {
	public ShippingStatusData Data;
	public String ReturnCode;
	public String Message;
	
	public ShippingStatus()
	{
		
	}
	protected ShippingStatus(Parcel in) {
		// readParcelable needs ShippingStatusData's class loader to resolve the class name that
		// writeParcelable stored, and a null Data is written and read back as null.
		Data = in.readParcelable(ShippingStatusData.class.getClassLoader());
        ReturnCode = in.readString();
        Message = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(Data, flags);
		out.writeString(ReturnCode);
		out.writeString(Message);
	}
	
	public static final Creator<ShippingStatus> CREATOR = new Creator<ShippingStatus>() {
        @Override
        public ShippingStatus createFromParcel(Parcel in) {
        	return new ShippingStatus(in);
        }

        @Override
        public ShippingStatus[] newArray(int size) {
            return new ShippingStatus[size];
        }
    };
}
