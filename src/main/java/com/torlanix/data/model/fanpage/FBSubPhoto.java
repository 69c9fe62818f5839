package com.torlanix.data.model.fanpage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable model holding a list of photo data; both the writing and reading sides of the parcel
 * format are defined in this class.
 */
public class FBSubPhoto implements Parcelable, Serializable {

	public static final Parcelable.Creator<FBSubPhoto> CREATOR = new Parcelable.Creator<FBSubPhoto>() {
		@Override
		public FBSubPhoto createFromParcel(Parcel source) {
			FBSubPhoto photo = new FBSubPhoto();
			if (source.readByte() == 1) {
				photo.data = new ArrayList<FBPhotoData>();
				source.readList(photo.data, FBPhotoData.class.getClassLoader());
			}
			return photo;
		}

		@Override
		public FBSubPhoto[] newArray(int size) {
			return new FBSubPhoto[size];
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
