/*
 * Wraps a return code, a message and a SearchShopCategoryData payload. They cross a Parcel in the
 * order code, payload, message, and both sides must keep that order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCategoryListBySearch implements Parcelable {

    public String ReturnCode;
    public SearchShopCategoryData Data;
    public String Message;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        // writeParcelable writes the payload's class name ahead of its fields. It accepts a null
        // Data, and the read side then gets null back.
        dest.writeParcelable(Data, flags);
        dest.writeString(Message);
    }

    public ShopCategoryListBySearch() {

    }

    protected ShopCategoryListBySearch(Parcel in) {
        ReturnCode = in.readString();
        // The class loader of SearchShopCategoryData is used to resolve the class name stored by
        // writeParcelable.
        Data = in.readParcelable(SearchShopCategoryData.class.getClassLoader());
        Message = in.readString();
    }

    public static final Parcelable.Creator<ShopCategoryListBySearch> CREATOR = new Parcelable.Creator<ShopCategoryListBySearch>() {
        public final ShopCategoryListBySearch createFromParcel(final Parcel source) {
            return new ShopCategoryListBySearch(source);
        }

        public final ShopCategoryListBySearch[] newArray(final int size) {
            return new ShopCategoryListBySearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
