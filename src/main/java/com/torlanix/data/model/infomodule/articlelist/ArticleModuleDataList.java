/*
 * One article entry, mapped from JSON through Expose and SerializedName and read only through
 * getters.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article entry of the article list.
 */
public class ArticleModuleDataList {

	/**
	 * A boxed Integer, so a missing Id stays null and unboxing it throws.
	 */
	@Expose
	@SerializedName("Id")
	private Integer id;
	/**
	 * Kept as the raw string from the JSON, and nothing in this class checks its value.
	 */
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
	@SerializedName("ImageUrl")
	private String imageUrl;
	/**
	 * The date stays a string exactly as sent, and nothing here parses it.
	 */
	@Expose
	@SerializedName("PublishedDate")
	private String publishedDate;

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

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPublishedDate() {
		return publishedDate;
	}
}
