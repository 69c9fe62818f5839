/*
 * Parcelable record of an info module id, its type and its display order, with a no-arg
 * constructor for callers that fill the public fields directly.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoModuleClientOfficial implements Parcelable {

	public String InfoModuleId;
	public String InfoModuleType;
	public int Order;

	public InfoModuleClientOfficial() {

	}

	/**
	 * The reads must match writeToParcel: id string, type string, then the order int; a mismatch
	 * shifts every later read.
	 */
	protected InfoModuleClientOfficial(Parcel in) {
		InfoModuleId = in.readString();
		InfoModuleType = in.readString();
		Order = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(InfoModuleId);
		dest.writeString(InfoModuleType);
		dest.writeInt(Order);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<InfoModuleClientOfficial> CREATOR = new Creator<InfoModuleClientOfficial>() {
		@Override
		public InfoModuleClientOfficial createFromParcel(Parcel in) {
			return new InfoModuleClientOfficial(in);
		}

		@Override
		public InfoModuleClientOfficial[] newArray(int size) {
			return new InfoModuleClientOfficial[size];
		}
	};
}
