/*
 * Wraps a list of PromotionShort entries so it can pass through a Parcel. writeTypedList hands
 * each entry to PromotionShort.writeToParcel, and the private constructor rebuilds the list with
 * PromotionShort.CREATOR. Each entry's field order must therefore match on both sides.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PromotionAllList implements Parcelable {

	public ArrayList<PromotionShort> PromotionList;

	public PromotionAllList() {
	}

	private PromotionAllList(Parcel in) {
		PromotionList = in.createTypedArrayList(PromotionShort.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(PromotionList);
	}

    public static final Parcelable.Creator<PromotionAllList> CREATOR = new Parcelable.Creator<PromotionAllList>() {
        public PromotionAllList createFromParcel(Parcel in) {
            return new PromotionAllList(in);
        }

        public PromotionAllList[] newArray(int size) {
            return new PromotionAllList[size];
        }
    };

}
