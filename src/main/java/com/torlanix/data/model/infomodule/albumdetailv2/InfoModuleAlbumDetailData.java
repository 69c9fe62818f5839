/*
 * Carries the body of an album detail response: identity and display fields, a gallery of image
 * strings, a list of detail items and an optional shop. Gson maps each field from the JSON key in
 * its annotation. writeToParcel and the Parcel constructor then copy all twelve fields in one
 * fixed order. They hand the items to their class's CREATOR and the shop to its own Parcelable
 * methods, so the whole nested tree rebuilds from a single Parcel.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailData implements Parcelable {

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
	@Expose
	@SerializedName("BackgroundColor")
	private Integer backgroundColor;
	@Expose
	@SerializedName("Gallery")
	private String gallery;
    /**
     * Starts as an empty list for objects built in Java. The Parcel constructor replaces it with
     * whatever createStringArrayList returns, which is null when a null list was written.
     */
    @Expose
	@SerializedName("GalleryList")
	private List<String> galleryList = new ArrayList<String>();
	@Expose
	@SerializedName("PublishedDate")
	private String publishedDate;

    @Expose
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<InfoModuleCommonDetailDataItemList>();

    @Expose
    @SerializedName("Shop")
    private InfoModuleAlbumDetailShop shop;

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
	 *     The uuid
	 */
	public String getUuid() {
		return uuid;
	}


	/**
	 * 
	 * @return
	 *     The galleryList
	 */
	public List<String> getGalleryList() {
		return galleryList;
	}


	/**
	 * 
	 * @return
	 *     The publishedDate
	 */
	public String getPublishedDate() {
		return publishedDate;
	}
	
	public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public InfoModuleAlbumDetailShop getShop() {
        return shop;
    }


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which records a type tag before the value. A null
        // id or background colour therefore survives the trip, and readValue returns null for it.
        dest.writeValue(this.id);
		dest.writeString(this.type);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeString(this.uuid);
		dest.writeString(this.imageUrl);
        dest.writeValue(this.backgroundColor);
		dest.writeString(this.gallery);
        dest.writeStringList(this.galleryList);
		dest.writeString(this.publishedDate);
        // writeTypedList stores each item without its class name, so the reader must name the
        // element type. It does this by passing that class's CREATOR to createTypedArrayList.
        dest.writeTypedList(this.itemList);
        dest.writeParcelable(this.shop, flags);
	}

	public InfoModuleAlbumDetailData() {
	}

	protected InfoModuleAlbumDetailData(Parcel in) {
        // Reads mirror the write order field by field. Adding a field means inserting it at the
        // same position in both methods.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.type = in.readString();
		this.title = in.readString();
		this.subtitle = in.readString();
		this.uuid = in.readString();
		this.imageUrl = in.readString();
        this.backgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
		this.gallery = in.readString();
        this.galleryList = in.createStringArrayList();
		this.publishedDate = in.readString();
        this.itemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
        this.shop = in.readParcelable(InfoModuleAlbumDetailShop.class.getClassLoader());
	}

	public static final Creator<InfoModuleAlbumDetailData> CREATOR = new Creator<InfoModuleAlbumDetailData>() {
		public final InfoModuleAlbumDetailData createFromParcel(Parcel source) {
			return new InfoModuleAlbumDetailData(source);
		}

		public final InfoModuleAlbumDetailData[] newArray(int size) {
			return new InfoModuleAlbumDetailData[size];
		}
	};
}
