/*
 * Holds a minimum and a maximum price as two doubles, copied through a Parcel as Min followed by
 * Max.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchPriceRange implements Parcelable {

	public double Min;
	public double Max;

	public SearchPriceRange() {

	}

	protected SearchPriceRange(Parcel in) {
		// The reads follow writeToParcel's order; reading Max first would return the bounds
		// swapped, for example 10 and 50 coming back as 50 and 10.
		this.Min = in.readDouble();
		this.Max = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.Min);
		dest.writeDouble(this.Max);
	}

	public static final Parcelable.Creator<SearchPriceRange> CREATOR = new Parcelable.Creator<SearchPriceRange>() {
		public final SearchPriceRange createFromParcel(final Parcel source) {
			return new SearchPriceRange(source);
		}

		public final SearchPriceRange[] newArray(final int size) {
			return new SearchPriceRange[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
