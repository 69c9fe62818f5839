/*
 * Parcelable with no fields: writeToParcel writes nothing and CREATOR builds a fresh item without
 * reading, so a parcel round trip always yields an empty object.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an info module feed, listed in PhpInfomoduleList; no caller reads a field of it.
 */
public final class PhpInfomoduleItem extends AbstractBaseModel implements Parcelable {

	public PhpInfomoduleItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

    /**
     * createFromParcel reads nothing, matching the empty writeToParcel; if fields are added, both
     * sides must write and read them in the same order.
     */
    public static final Parcelable.Creator<PhpInfomoduleItem> CREATOR = new Parcelable.Creator<PhpInfomoduleItem>() {
        public PhpInfomoduleItem createFromParcel(Parcel in) {
            return new PhpInfomoduleItem();
        }

        public PhpInfomoduleItem[] newArray(int size) {
            return new PhpInfomoduleItem[size];
        }
    };
}
