/*
 * Describes one album entry in a list: id, type, title, subtitle, uuid, image URL and published
 * date. Gson maps each field from its JSON key, and the Parcelable pair copies all seven fields
 * through a Parcel in one fixed order.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataList implements Parcelable {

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
	@SerializedName("Uuid")
	private String uuid;
	@Expose
	@SerializedName("ImageUrl")
	private String imageUrl;
	/**
	 * The JSON key is PublishedDate while the field and getter use publishDate. The annotation,
	 * not the field name, decides the mapping.
	 */
	@Expose
	@SerializedName("PublishedDate")
	private String publishDate;

	/**
	 * 
	 * @return
	 *     The publishDate
	 */
	public String getPublishDate() {
		return publishDate;
	}

	/**
	 * 
	 * @return
	 *     The id
	 */
	public Integer getId() {
		return id;
	}


	/**
	 * 
	 * @return
	 *     The type
	 */
	public String getType() {
		return type;
	}


	/**
	 * 
	 * @return
	 *     The title
	 */
	public String getTitle() {
		return title;
	}


	/**
	 * 
	 * @return
	 *     The subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}


	/**
	 * 
	 * @return
	 *     The imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int describeContents() {
			return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
			// The id is boxed and sent with writeValue so that null survives. Every other field is
			// a String, and the constructor below reads them back in exactly this order.
			dest.writeValue(this.id);
			dest.writeString(this.type);
			dest.writeString(this.title);
			dest.writeString(this.subtitle);
			dest.writeString(this.uuid);
			dest.writeString(this.imageUrl);
		    dest.writeString(this.publishDate);
	}

	public AlbumModuleDataList() {
	}

	protected AlbumModuleDataList(Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.type = in.readString();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.uuid = in.readString();
		this.imageUrl = in.readString();
	    this.publishDate = in.readString();
	}

	/**
	 * When the list container calls readList, each entry is rebuilt through this field, found by
	 * name. The field must therefore stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<AlbumModuleDataList> CREATOR = new Parcelable.Creator<AlbumModuleDataList>() {
			public final AlbumModuleDataList createFromParcel(Parcel source) {
					return new AlbumModuleDataList(source);
			}

			public final AlbumModuleDataList[] newArray(int size) {
					return new AlbumModuleDataList[size];
			}
	};

}
