/*
 * Bundles a message string with a list of TraceSalePage items so the whole response can be
 * parceled. msg goes first in both directions. The list is written with writeTypedList and rebuilt
 * with TraceSalePage.CREATOR.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TraceSalePageList implements Parcelable {

	public String msg;
	public List<TraceSalePage> data;
	public static final Creator<TraceSalePageList> CREATOR = new Creator<TraceSalePageList>() {
		@Override
		public final TraceSalePageList createFromParcel(Parcel p) {
			return new TraceSalePageList(p);
		}

		@Override
		public final TraceSalePageList[] newArray(int size) {
			return new TraceSalePageList[size];
		}
	};

	public TraceSalePageList() {}

	private TraceSalePageList(Parcel p) {
		this.msg = p.readString();
		// Reads the size that writeTypedList wrote, then reads each element through
		// TraceSalePage.CREATOR.
		this.data = p.createTypedArrayList(TraceSalePage.CREATOR);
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
