package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One attachment of a photo post: its image, and the sub attachments of an album.
 */
public class FBPhotoData implements Serializable {

	Media media;
	@SerializedName("subattachments")
	FBSubPhoto subAttachment;

	public Media getMedia() {
		return media;
	}

	public FBSubPhoto getSubAttachment() {
		return subAttachment;
	}

	public static class Media implements Serializable {
		Image image;

		public Image getImage() {
			return image;
		}
	}

	public static class Image implements Serializable {
		String src;

		public String getSrc() {
			return src;
		}
	}
}
