/*
 * Holds one page of search results: a list of sale page entries, two score strings, a total count,
 * a score threshold and a price range. writeToParcel and the Parcel constructor follow the same
 * six-step order, and changing either side alone misaligns every later field.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShortBySearch;

import java.util.ArrayList;

public class SalePageBySearch implements Parcelable {

	public ArrayList<SalePageShortBySearch> SalePageList;
	public String MaxScore;
	public String Took;
	public int TotalSize;
	public double CurrentScoreThreshold;
	public SearchPriceRange PriceRange;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList stores only the element data and no class names, so the reader must name
		// SalePageShortBySearch.CREATOR itself, as the constructor does.
		dest.writeTypedList(SalePageList);
		dest.writeString(MaxScore);
		dest.writeString(Took);
		dest.writeInt(TotalSize);
		dest.writeDouble(CurrentScoreThreshold);
		// writeParcelable records PriceRange's class name before its fields, so readParcelable can
		// find the matching CREATOR; passing flags on keeps the caller's write options.
		dest.writeParcelable(PriceRange, flags);
	}

	public SalePageBySearch() {
	}

	protected SalePageBySearch(Parcel in) {
		SalePageList = in.createTypedArrayList(SalePageShortBySearch.CREATOR);
		MaxScore = in.readString();
		Took = in.readString();
		TotalSize = in.readInt();
		CurrentScoreThreshold = in.readDouble();
		PriceRange = in.readParcelable(SearchPriceRange.class.getClassLoader());
	}

	public static final Parcelable.Creator<SalePageBySearch> CREATOR = new Parcelable.Creator<SalePageBySearch>() {
		public final SalePageBySearch createFromParcel(final Parcel source) {
			return new SalePageBySearch(source);
		}

		public final SalePageBySearch[] newArray(final int size) {
			return new SalePageBySearch[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
