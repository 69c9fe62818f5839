/*
 * Pairs a message with an ArrayList of TraceShop so both can be parceled together. msg is written
 * first and the list follows; each shop is written by its own writeToParcel and read back through
 * TraceShop.CREATOR.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TraceShopList implements Parcelable {

	public String msg;
	public ArrayList<TraceShop> data;
	public static final Creator<TraceShopList> CREATOR = new Creator<TraceShopList>() {
		@Override
		public final TraceShopList createFromParcel(Parcel p) {
			return new TraceShopList(p);
		}

		@Override
		public final TraceShopList[] newArray(int size) {
			return new TraceShopList[size];
		}
	};

	public TraceShopList() {}

	private TraceShopList(Parcel p) {
		this.msg = p.readString();
		// createTypedArrayList yields an ArrayList, which matches the declared field type.
		this.data = p.createTypedArrayList(TraceShop.CREATOR);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.msg);
		dest.writeTypedList(this.data);
	}
}
