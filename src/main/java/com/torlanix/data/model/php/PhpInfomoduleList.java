/*
 * Wraps a list of PhpInfomoduleItem entries so the list can pass through a Parcel. writeTypedList
 * writes each entry with that entry's own writeToParcel, and the constructor rebuilds the entries
 * with PhpInfomoduleItem.CREATOR, so that class's write and read order must also agree.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PhpInfomoduleList implements Parcelable {

	public ArrayList<PhpInfomoduleItem> feed;

	public PhpInfomoduleList() {
	}

	private PhpInfomoduleList(Parcel in) {
		feed = in.createTypedArrayList(PhpInfomoduleItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(feed);
	}

    public static final Parcelable.Creator<PhpInfomoduleList> CREATOR = new Parcelable.Creator<PhpInfomoduleList>() {
        public PhpInfomoduleList createFromParcel(Parcel in) {
            return new PhpInfomoduleList(in);
        }

        public PhpInfomoduleList[] newArray(int size) {
            return new PhpInfomoduleList[size];
        }
    };

}
