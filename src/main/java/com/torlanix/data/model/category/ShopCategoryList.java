/*
 * Holds a total count and a list of Category entries, parceled as the count followed by the typed
 * list. Entries are restored with Category.CREATOR, so each keeps its own nested children.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShopCategoryList implements Parcelable {

    public int TotalCount;
    public ArrayList<Category> List;

    public ShopCategoryList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalCount);
        dest.writeTypedList(this.List);
    }

    private ShopCategoryList(Parcel in) {
        // TotalCount is read first because it was written first; swapping these reads would
        // misread the list.
        this.TotalCount = in.readInt();
        this.List = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<ShopCategoryList> CREATOR = new Creator<ShopCategoryList>() {
        @Override
        public ShopCategoryList createFromParcel(Parcel source) {
            return new ShopCategoryList(source);
        }

        @Override
        public ShopCategoryList[] newArray(int size) {
            return new ShopCategoryList[size];
        }
    };
}
