/*
 * Holds a payment type list and a shipping type list and copies both across an Android Parcel.
 * writeToParcel and the Parcel constructor must handle them in the same order, payment first and
 * shipping second, because Parcel values carry no field names.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayAndShippingList implements Parcelable {

	public ArrayList<PayAndShippingType> PayTypeList;
	public ArrayList<PayAndShippingType> ShippingTypeList;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList stores each element with its class, so readList can rebuild it with the loader
		// supplied on the read side.
		dest.writeList(PayTypeList);
		dest.writeList(ShippingTypeList);
	}

	public PayAndShippingList() {
	}

	protected PayAndShippingList(Parcel in) {
		// readList adds into a list that already exists, so each list is created empty just before
		// it is filled.
		PayTypeList = new ArrayList<PayAndShippingType>();
		in.readList(PayTypeList, PayAndShippingType.class.getClassLoader());
		ShippingTypeList = new ArrayList<PayAndShippingType>();
		in.readList(ShippingTypeList, PayAndShippingType.class.getClassLoader());
	}

	public static final Parcelable.Creator<PayAndShippingList> CREATOR = new Parcelable.Creator<PayAndShippingList>() {
		public final PayAndShippingList createFromParcel(final Parcel source) {
			return new PayAndShippingList(source);
		}

		public final PayAndShippingList[] newArray(final int size) {
			return new PayAndShippingList[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
