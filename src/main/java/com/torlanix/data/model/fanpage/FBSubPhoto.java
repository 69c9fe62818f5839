package com.torlanix.data.model.fanpage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable model holding a list of photo data; only the writing side of the parcel format is
 * defined in this class.
 */
public class FBSubPhoto implements Parcelable {

	public static final Parcelable.Creator<FBPhotos> CREATOR = new Parcelable.Creator<FBPhotos>() {
		@Override
		public FBPhotos createFromParcel(Parcel source) {
			return new FBPhotos(source);
		}

		@Override
		public FBPhotos[] newArray(int size) {
			return new FBPhotos[size];
		}
	};

	List<FBPhotoData> data;

	public List<FBPhotoData> getData() {
		return data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A presence byte comes first: 0 means no list follows, 1 means the list follows it.
		if (data == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(this.data);
		}
	}
}
