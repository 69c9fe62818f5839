/*
 * Holds three shipping-stage counts and a partial-shipment flag, and writes them to a Parcel as
 * three ints followed by one byte.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingStatusData implements Parcelable {
	public int WaitingToShippingCount;
	public int ShippingFinishCount;
	public int ShippingArrivedCount;
	public boolean HasPartialShippingFinish;
	
	public ShippingStatusData()
	{
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(WaitingToShippingCount);
		dest.writeInt(ShippingFinishCount);
		dest.writeInt(ShippingArrivedCount);
        // The flag is packed as a byte, 1 or 0, and read back with != 0.
        dest.writeByte((byte) (HasPartialShippingFinish ? 1 : 0));
	}
	
	/**
	 * Although it sits after writeToParcel, it must read the same sequence: the three ints in
	 * declaration order, then the byte. Swapping two counts would raise no error and would quietly
	 * exchange their values, since all three are ints.
	 */
	protected ShippingStatusData(Parcel in) {
		WaitingToShippingCount = in.readInt();
		ShippingFinishCount = in.readInt();
		ShippingArrivedCount = in.readInt();
		HasPartialShippingFinish = in.readByte() != 0;
	}
	
	public static final Creator<ShippingStatusData> CREATOR = new Creator<ShippingStatusData>() {
        @Override
        public ShippingStatusData createFromParcel(Parcel source) {
        	return new ShippingStatusData(source);
        }

        @Override
        public ShippingStatusData[] newArray(int size) {
            return new ShippingStatusData[size];
        }
    };
}
