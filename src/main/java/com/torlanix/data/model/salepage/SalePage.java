/*
 * Wraps a SalePageData together with a category id and category text so they can be passed through
 * a Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePage implements Parcelable {

    public SalePageData data;

    public int categoryId;

    public String categoryText;

    public SalePage() {
    }

    private SalePage(Parcel in) {
        // data is read inline through SalePageData's CREATOR rather than through readParcelable,
        // so no class name or null marker comes before it. Its fields come first, mirroring
        // writeToParcel.
        data = SalePageData.CREATOR.createFromParcel(in);
        categoryId = in.readInt();
        categoryText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        data.writeToParcel(dest, flags);
        dest.writeInt(categoryId);
        dest.writeString(categoryText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePage> CREATOR = new Parcelable.Creator<SalePage>() {
        @Override
        public SalePage createFromParcel(Parcel in) {
            return new SalePage(in);
        }

        @Override
        public SalePage[] newArray(int size) {
            return new SalePage[size];
        }
    };
}
