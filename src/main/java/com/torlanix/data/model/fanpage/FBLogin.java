/*
 * Maps the access_token JSON key onto one field, which is null when the key is absent.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

/**
 * The app access token answered by the Graph API oauth/access_token call.
 */
public class FBLogin {

	@SerializedName("access_token")
	String accessToken;

	public String getAccessToken() {
		return accessToken;
	}
}
