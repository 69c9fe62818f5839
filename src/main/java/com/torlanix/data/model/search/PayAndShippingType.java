/*
 * Holds a type code string and its description string, used as one element of PayAndShippingList's
 * lists and copied through a Parcel in a fixed order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PayAndShippingType implements Parcelable {

	public String TypeDef;
	public String TypeDefDesc;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The code is written first and the description second; the Parcel constructor reads them
		// in that order, and swapping one side would exchange the two values.
		dest.writeString(TypeDef);
		dest.writeString(TypeDefDesc);
	}

	public PayAndShippingType() {
	}

	protected PayAndShippingType(Parcel in) {
		TypeDef = in.readString();
		TypeDefDesc = in.readString();
	}

	public static final Parcelable.Creator<PayAndShippingType> CREATOR = new Parcelable.Creator<PayAndShippingType>() {
		public final PayAndShippingType createFromParcel(final Parcel source) {
			return new PayAndShippingType(source);
		}

		public final PayAndShippingType[] newArray(final int size) {
			return new PayAndShippingType[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
