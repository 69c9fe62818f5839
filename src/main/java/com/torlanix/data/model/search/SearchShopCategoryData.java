/*
 * Pairs a list of shop categories with a total count and copies both through a Parcel.
 * ShopCategoryListBySearch carries this object as its payload.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public class SearchShopCategoryData implements Parcelable {

    public ArrayList<Category> ShopCategories;
    /**
     * TotalSize is stored on its own, and nothing in this class keeps it equal to
     * ShopCategories.size().
     */
    public int TotalSize;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ShopCategories);
        dest.writeInt(TotalSize);
    }

    public SearchShopCategoryData() {
    }

    protected SearchShopCategoryData(Parcel in) {
        // createTypedArrayList returns a new list built with Category.CREATOR, which matches the
        // writeTypedList call in writeToParcel.
        ShopCategories = in.createTypedArrayList(Category.CREATOR);
        TotalSize = in.readInt();
    }

    public static final Parcelable.Creator<SearchShopCategoryData> CREATOR = new Parcelable.Creator<SearchShopCategoryData>() {
        public final SearchShopCategoryData createFromParcel(final Parcel source) {
            return new SearchShopCategoryData(source);
        }

        public final SearchShopCategoryData[] newArray(final int size) {
            return new SearchShopCategoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
