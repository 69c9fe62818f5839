/*
 * Parcelable record for one module entry, with public fields for the type, picture, links, title,
 * a video id and the display order. The CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads the ten fields in the same order that writeToParcel writes them.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoModuleItemOfficial implements Parcelable {

	/**
	 * The class has no public constructor, so outside its package and subclasses, instances come
	 * from a parcel through this creator.
	 */
	public static final Parcelable.Creator<InfoModuleItemOfficial> CREATOR = new Creator<InfoModuleItemOfficial>() {

		@Override
		public InfoModuleItemOfficial[] newArray(int size) {
			return new InfoModuleItemOfficial[size];
		}

		@Override
		public InfoModuleItemOfficial createFromParcel(Parcel source) {
			return new InfoModuleItemOfficial(source);
		}
	};

	public int ModuleId;
	public int InfoModuleType;
	public String InfoModuleTypeDesc;
	public String MainPicFileName;
	public String MainPicURL;
	public String DetailLink;
	public String ModuleTitle;
	public String ClipLink;
	public String YouTubeVideoId;
	public int Order;

	/**
	 * The read order is two ints, seven strings, then the final int Order; adding a field means
	 * inserting matching calls at the same spot in both methods.
	 */
	protected InfoModuleItemOfficial(Parcel in) {
		this.ModuleId = in.readInt();
		this.InfoModuleType = in.readInt();
		this.InfoModuleTypeDesc = in.readString();
		this.MainPicFileName = in.readString();
		this.MainPicURL = in.readString();
		this.DetailLink = in.readString();
		this.ModuleTitle = in.readString();
		this.ClipLink = in.readString();
		this.YouTubeVideoId = in.readString();
		this.Order = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ModuleId);
		dest.writeInt(this.InfoModuleType);
		dest.writeString(this.InfoModuleTypeDesc);
		dest.writeString(this.MainPicFileName);
		dest.writeString(this.MainPicURL);
		dest.writeString(this.DetailLink);
		dest.writeString(this.ModuleTitle);
		dest.writeString(this.ClipLink);
		dest.writeString(this.YouTubeVideoId);
		dest.writeInt(this.Order);
	}
}
