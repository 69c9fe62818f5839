/*
 * Parcelable list item with an int id and five strings for type, title, subtitle, uuid and image
 * url; its only constructor takes a Parcel.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfomoduleCommonDataListitemModel implements Parcelable {
	public int Id;
	public String Type;
	public String Title;
	public String Subtitle;
	public String Uuid;
	public String ImageUrl;

	/**
	 * Reads the int Id and then the five strings in the exact order that writeToParcel writes
	 * them; any reordering corrupts every later field.
	 */
	public InfomoduleCommonDataListitemModel(Parcel in) {
		this.Id = in.readInt();
		this.Type = in.readString();
		this.Title = in.readString();
		this.Subtitle = in.readString();
		this.Uuid = in.readString();
		this.ImageUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Id is written as a plain int; the strings may be null, which writeString records and
		// readString returns as null.
		dest.writeInt(this.Id);
		dest.writeString(this.Type);
		dest.writeString(this.Title);
		dest.writeString(this.Subtitle);
		dest.writeString(this.Uuid);
		dest.writeString(this.ImageUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static Parcelable.Creator<InfomoduleCommonDataListitemModel> CREATOR = new Parcelable.Creator<InfomoduleCommonDataListitemModel>() {
		public InfomoduleCommonDataListitemModel createFromParcel(Parcel source) {
			return new InfomoduleCommonDataListitemModel(source);
		}

		public InfomoduleCommonDataListitemModel[] newArray(int size) {
			return new InfomoduleCommonDataListitemModel[size];
		}
	};
}
