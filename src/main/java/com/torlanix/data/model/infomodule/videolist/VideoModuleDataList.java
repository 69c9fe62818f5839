/*
 * Describes one entry in a video list: an id, a type, a title and subtitle, a clip link and a
 * published date, all read by Gson from the JSON keys named on the fields. As a Parcelable it
 * writes the id as a nullable value followed by the five strings, and the Parcel constructor reads
 * them back in exactly that order.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataList implements Parcelable {

	@Expose
	@SerializedName("Id")
	private Integer id;
	@Expose
	@SerializedName("Type")
	private String type;
	@Expose
	@SerializedName("Title")
	private String title;
	@Expose
	@SerializedName("Subtitle")
	private String subtitle;
	@Expose
	@SerializedName("ClipLink")
	private String clipLink;
	@Expose
	@SerializedName("PublishedDate")
	private String publishedDate;

	public static final Parcelable.Creator<VideoModuleDataList> CREATOR = new Parcelable.Creator<VideoModuleDataList>() {
		@Override
		public final VideoModuleDataList createFromParcel(Parcel parcel) {
			return new VideoModuleDataList(parcel);
		}

		@Override
		public final VideoModuleDataList[] newArray(int size) {
			return new VideoModuleDataList[size];
		}
	};

	public String getPublishedDate() {
		return publishedDate;
	}

	public Integer getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getClipLink() {
		return clipLink;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public VideoModuleDataList() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id goes through writeValue so a null id is kept; the strings then follow in field
		// order.
		dest.writeValue(this.id);
		dest.writeString(this.type);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeString(this.clipLink);
		dest.writeString(this.publishedDate);
	}

	protected VideoModuleDataList(Parcel in) {
		// Each read must mirror the matching write in writeToParcel, so a new field has to be
		// added at the same position in both places or every later field is read wrongly.
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.type = in.readString();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.clipLink = in.readString();
		this.publishedDate = in.readString();
	}


}
