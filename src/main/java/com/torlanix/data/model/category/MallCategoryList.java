/*
 * Wraps a list of MallCategory so the whole list can be parceled as one object. The list is
 * written as a typed list and read back through MallCategory.CREATOR, and a null list comes back
 * as null.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MallCategoryList implements Parcelable {

    public ArrayList<MallCategory> data;

    public MallCategoryList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    private MallCategoryList(Parcel in) {
        this.data = in.createTypedArrayList(MallCategory.CREATOR);
    }

    public static final Creator<MallCategoryList> CREATOR = new Creator<MallCategoryList>() {
        @Override
        public MallCategoryList createFromParcel(Parcel source) {
            return new MallCategoryList(source);
        }

        @Override
        public MallCategoryList[] newArray(int size) {
            return new MallCategoryList[size];
        }
    };
}
