/*
 * The fields are Title, ShortDescription and ImageList, and writeToParcel and the private Parcel
 * constructor move them in that order. CREATOR rebuilds an instance by calling that constructor.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The sale page fields shown for a free gift: title, short description and images.
 */
public final class SalePageData implements Parcelable {

    public String Title;
    public String ShortDescription;
    public ArrayList<SalePageImage> ImageList;

    public SalePageData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other mixes
     * up the fields.
     */
    private SalePageData(Parcel in) {
        this.Title = in.readString();
        this.ShortDescription = in.readString();
        // Images are rebuilt through SalePageImage.CREATOR. A null ImageList is written as a -1
        // count and comes back as null, not as an empty list.
        this.ImageList = in.createTypedArrayList(SalePageImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.ShortDescription);
        dest.writeTypedList(this.ImageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageData> CREATOR = new Parcelable.Creator<SalePageData>() {
        @Override
        public SalePageData createFromParcel(Parcel in) {
            return new SalePageData(in);
        }

        @Override
        public SalePageData[] newArray(int size) {
            return new SalePageData[size];
        }
    };
}
