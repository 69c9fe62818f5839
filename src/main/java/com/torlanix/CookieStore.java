/*
 * Process-wide holder for stored authentication cookie strings, kept in the same preferences file
 * as AppSettings.
 */
package com.torlanix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * CookieStore is helper for cookie
 */
public final class CookieStore {
	private static CookieStore instance = null;

	public static synchronized CookieStore getInstance(Context context) {
		if (instance == null) {
			// Stores the application context, so the singleton does not keep a reference to an
			// activity.
			instance = new CookieStore(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * SharedPreferences
	 */
	public SharedPreferences prefs;

	private CookieStore(Context context) {
		prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
	}

	public final String getUauthCookie() {
		// Both getters return null, not an empty string, when the cookie has not been saved.
		return prefs.getString("com.torlanix.cookie.uauth", null);
	}

	public final void setUauth(String uauth) {
		prefs.edit().putString("com.torlanix.cookie.uauth", uauth).apply();
	}

	public final String getAuthCookie() {
		return prefs.getString("com.torlanix.cookie.auth", null);
	}
}
