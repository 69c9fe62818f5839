/*
 * Envelope of the article list answer. The return code and the message are strings beside the Data
 * body, each is null when its key is missing, and the getters are the only way to read them.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for the article list.
 */
public class ArticleModule {

	@Expose
	@SerializedName("ReturnCode")
	private String returnCode;
	@Expose
	@SerializedName("Data")
	private ArticleModuleData data;
	@Expose
	@SerializedName("Message")
	private String message;

	public String getReturnCode() {
		return returnCode;
	}

	public ArticleModuleData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}
}
