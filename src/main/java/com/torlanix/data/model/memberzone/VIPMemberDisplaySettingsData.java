/*
 * Four visibility flags for the VIP member area, covering total trade sums, tier trade sums,
 * loyalty point info and point-to-e-coupon exchange, parcelled as four bytes.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPMemberDisplaySettingsData implements Parcelable {
	public boolean IsShowTotalTradesSum;
	public boolean IsShowTierTradesSum;
	public boolean IsShowLoyaltyPointInfo;
	public boolean IsShowPointExchangeECoupon;
	
	public VIPMemberDisplaySettingsData()
	{
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag becomes one byte, 1 or 0, in declaration order.
		dest.writeByte((byte) (IsShowTotalTradesSum ? 1 : 0));
		dest.writeByte((byte) (IsShowTierTradesSum ? 1 : 0));
		dest.writeByte((byte) (IsShowLoyaltyPointInfo ? 1 : 0));
		dest.writeByte((byte) (IsShowPointExchangeECoupon ? 1 : 0));
	}
	
	/**
	 * Reads the four bytes back in the same order. Since every value has the same type, a
	 * reordering on either side would raise no error but would move each flag onto another field.
	 */
	protected VIPMemberDisplaySettingsData(Parcel in) {
		IsShowTotalTradesSum = in.readByte() != 0;
		IsShowTierTradesSum = in.readByte() != 0;
		IsShowLoyaltyPointInfo = in.readByte() != 0;
		IsShowPointExchangeECoupon = in.readByte() != 0;
	}
	
	public static final Creator<VIPMemberDisplaySettingsData> CREATOR = new Creator<VIPMemberDisplaySettingsData>() {
        @Override
        public VIPMemberDisplaySettingsData createFromParcel(Parcel in) {
        	return new VIPMemberDisplaySettingsData(in);
        }

        @Override
        public VIPMemberDisplaySettingsData[] newArray(int size) {
            return new VIPMemberDisplaySettingsData[size];
        }
    };
}
