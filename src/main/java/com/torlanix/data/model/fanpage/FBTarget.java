/*
 * Parcelable holder for an id and a url, written to the parcel as two strings and read back in the
 * same order.
 */
package com.torlanix.data.model.fanpage;

import android.os.Parcel;
import android.os.Parcelable;

public class FBTarget implements Parcelable {

	String id;
	String url;

	protected FBTarget(Parcel in) {
		this.id = in.readString();
		this.url = in.readString();
	}

	public static final Parcelable.Creator<FBTarget> CREATOR = new Parcelable.Creator<FBTarget>() {
		public FBTarget createFromParcel(Parcel source) {
			return new FBTarget(source);
		}

		public FBTarget[] newArray(int size) {
			return new FBTarget[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor, which reads id first and then url.
		dest.writeString(id);
		dest.writeString(url);
	}
}
