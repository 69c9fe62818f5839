/*
 * Holds an id, an int array and a count, and moves them through a Parcel in that order.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutTemplateDataShort implements Parcelable {
    public String ID;
    public int[] PicHeight;
    public int Count;

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        // writeIntArray writes the length before the values and writes a null array as -1, which
        // createIntArray turns back into null. Count is stored separately and is never compared
        // with the array length.
        dest.writeIntArray(this.PicHeight);
        dest.writeInt(this.Count);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LayoutTemplateDataShort> CREATOR = new Parcelable.Creator<LayoutTemplateDataShort>() {
        public final LayoutTemplateDataShort createFromParcel(Parcel source) {
            return new LayoutTemplateDataShort(source);
        }

        public final LayoutTemplateDataShort[] newArray(int size) {
            return new LayoutTemplateDataShort[size];
        }
    };

    public LayoutTemplateDataShort() {
    }

    private LayoutTemplateDataShort(Parcel in) {
        this.ID = in.readString();
        this.PicHeight = in.createIntArray();
        this.Count = in.readInt();
    }
}
