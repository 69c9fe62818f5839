/*
 * One area of a theme layout, holding the list of blocks it shows and parceling them as a typed
 * list.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopThemeArea implements Parcelable {

    public ArrayList<ShopThemeBlock> BlockList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size, or -1 for a null list, then each block through its own
        // writeToParcel.
        dest.writeTypedList(this.BlockList);
    }

    public ShopThemeArea() {
    }

    protected ShopThemeArea(Parcel in) {
        // createTypedArrayList rebuilds each block with ShopThemeBlock.CREATOR and returns null
        // when a null list was written.
        this.BlockList = in.createTypedArrayList(ShopThemeBlock.CREATOR);
    }

    public static final Creator<ShopThemeArea> CREATOR = new Creator<ShopThemeArea>() {
        public ShopThemeArea createFromParcel(Parcel source) {
            return new ShopThemeArea(source);
        }

        public ShopThemeArea[] newArray(int size) {
            return new ShopThemeArea[size];
        }
    };
}
