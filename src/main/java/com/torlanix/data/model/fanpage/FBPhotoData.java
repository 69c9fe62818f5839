/*
 * Mirrors the nested JSON of an attachment: media.image.src holds the picture address, and
 * subattachments maps onto subAttachment. Any level is null when its key is missing, so check each
 * getter in the chain before calling the next.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a photo post: its image, and the sub attachments of an album.
 */
public class FBPhotoData {

	Media media;
	@SerializedName("subattachments")
	FBSubPhoto subAttachment;

	public Media getMedia() {
		return media;
	}

	public FBSubPhoto getSubAttachment() {
		return subAttachment;
	}

	public static class Media {
		Image image;

		public Image getImage() {
			return image;
		}
	}

	public static class Image {
		String src;

		public String getSrc() {
			return src;
		}
	}
}
