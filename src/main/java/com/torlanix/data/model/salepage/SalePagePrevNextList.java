/*
 * Carries a sale page id, a number, a category id and two lists of SalePageShort entries for
 * previous and next pages. They move through a Parcel as three ints followed by two typed lists.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SalePagePrevNextList implements Parcelable {

    public int SalePageId;
    public int Number;
    public int CategoryId;
    public ArrayList<SalePageShort> PrevSalepageIds;
    public ArrayList<SalePageShort> NextSalepageIds;


    public SalePagePrevNextList() { }

    private SalePagePrevNextList(Parcel in) {
        SalePageId = in.readInt();
        Number = in.readInt();
        CategoryId = in.readInt();
        // The two lists are read back in the order written, Prev before Next. Typed lists carry no
        // field names, so swapping them in only one method would exchange the lists without any
        // error.
        PrevSalepageIds = in.createTypedArrayList(SalePageShort.CREATOR);
        NextSalepageIds = in.createTypedArrayList(SalePageShort.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SalePageId);
        dest.writeInt(Number);
        dest.writeInt(CategoryId);
        dest.writeTypedList(PrevSalepageIds);
        dest.writeTypedList(NextSalepageIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePagePrevNextList> CREATOR = new Parcelable.Creator<SalePagePrevNextList>() {
        @Override
        public SalePagePrevNextList createFromParcel(Parcel in) {
            return new SalePagePrevNextList(in);
        }

        @Override
        public SalePagePrevNextList[] newArray(int size) {
            return new SalePagePrevNextList[size];
        }
    };
}
