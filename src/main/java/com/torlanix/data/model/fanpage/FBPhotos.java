/*
 * Parcelable list of photo attachments. writeToParcel writes a flag byte, 0 for a null list or 1
 * followed by the list, and the Parcel constructor reads that same flag first. A null list
 * therefore comes back null rather than empty.
 */
package com.torlanix.data.model.fanpage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of a photo post, read in the parcel format FBSubPhoto writes.
 */
public class FBPhotos implements Parcelable {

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

	protected FBPhotos(Parcel in) {
		if (in.readByte() == 0) {
			this.data = null;
		} else {
			this.data = new ArrayList<>();
			// readList appends to the list it is given, so the empty list has to exist before the
			// read. The class loader is the one used for the element class.
			in.readList(this.data, FBPhotoData.class.getClassLoader());
		}
	}

	public List<FBPhotoData> getData() {
		return data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (data == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(this.data);
		}
	}
}
