/*
 * Parcelable date value that keeps raw text, a time string and a timezone string; the getters
 * supply defaults for an empty time or timezone, and the parcel carries the three strings
 * unchanged.
 */
package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 9yi The date data type which happened in GSON when we sync server and client
 * data.
 */
public class TorlanixDate implements Parcelable {

	private String raw;
	private String time;
	private String timezone;

	public TorlanixDate(String raw, String time, String timezone) {
		this.raw = raw;
		this.time = time;
		this.timezone = timezone;
	}

	public String getRaw() {
		return raw;
	}

	public String getTime() {
		return time;
	}

	public long getTimeLong() {
		if (time == null || "".equals(time)) {
			return 0;
		} else {
			// Long.valueOf throws NumberFormatException when time holds non-digits; for example
			// "1500000000" returns 1500000000L, while null or empty returns 0 before this line is
			// reached.
			return Long.valueOf(time);
		}
	}

	public String getTimezone() {
		if (timezone == null || "".equals(timezone)) {
			// A null or empty timezone yields "+0800" here; the stored field itself is left
			// unchanged, so it is written to the parcel as null or empty.
			return "+0800";
		} else {
			return timezone;
		}
	}

	// Parcelable
	private TorlanixDate(Parcel in) {
		// Reads in the same raw, time, timezone order that writeToParcel uses.
		raw = in.readString();
		time = in.readString();
		timezone = in.readString();
	}

	public static final Parcelable.Creator<TorlanixDate> CREATOR = new Parcelable.Creator<TorlanixDate>() {
		public TorlanixDate createFromParcel(Parcel source) {
			return new TorlanixDate(source);
		}

		public TorlanixDate[] newArray(int size) {
			return new TorlanixDate[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(raw);
		dest.writeString(time);
		dest.writeString(timezone);
	}
}
