/*
 * Reads the record of announcement actions, which is stored as a JSON Announcement under
 * KEY_ACTIONS in the default shared preferences. AnnouncementManager appends actions to this
 * record and writes it back through the public preferences field.
 */
package com.torlanix.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.appmain.Announcement;

/**
 * <p>Record of users' actions, stored as an announcement in the default shared preferences.</p>
 */
public final class AnnouncementPreferences {

	public static String KEY_ACTIONS = "com.announcementsharepreferences.actions";
	public SharedPreferences preferences;

	public AnnouncementPreferences(Context context) {
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final Announcement getAnnouncement() {
		// When the key is absent, a new Announcement is returned instead of parsing anything.
		if (this.preferences.contains(KEY_ACTIONS)) {
			String jsonString = this.preferences.getString(KEY_ACTIONS, "");
			return ApiUrls.gson.fromJson(jsonString, Announcement.class);
		} else {
			return new Announcement();
		}
	}
}
