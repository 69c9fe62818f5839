/*
 * Read-only holder of one post. Its fields are package-private and have getters but no setters, so
 * their values come from deserialization, where the SerializedName annotations map snake_case JSON
 * keys such as created_time onto the camel-case fields.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One fan page post, with the fields FacebookApiService asks for.
 */
public class FBData {

	String id;
	From from;
	String message;
	String picture;
	String link;
	String name;
	String type;
	@SerializedName("status_type")
	String statusType;
	@SerializedName("object_id")
	String objectId;
	@SerializedName("created_time")
	String createdTime;
	/**
	 * Stays null when the JSON has no child_attachments key. The getter returns the stored list
	 * itself, not a copy.
	 */
	@SerializedName("child_attachments")
	ArrayList<FBChildAttachment> childAttachments;

	public String getId() {
		return id;
	}

	public From getFrom() {
		return from;
	}

	public String getMessage() {
		return message;
	}

	public String getPicture() {
		return picture;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getStatusType() {
		return statusType;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public ArrayList<FBChildAttachment> getChildAttachments() {
		return childAttachments;
	}

	/**
	 * The author of a post.
	 */
	public static class From {
		String name;

		public String getName() {
			return name;
		}
	}
}
