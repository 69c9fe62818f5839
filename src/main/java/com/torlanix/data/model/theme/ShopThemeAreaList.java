/*
 * Wraps a single ShopThemeArea under Content, the layer a template uses for its areas, and parcels
 * it as a nested Parcelable.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopThemeAreaList implements Parcelable {

    public ShopThemeArea Content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on here, unlike the response wrappers, which pass 0.
        dest.writeParcelable(this.Content, flags);
    }

    public ShopThemeAreaList() {
    }

    protected ShopThemeAreaList(Parcel in) {
        // The area's class loader lets readParcelable find ShopThemeArea.CREATOR from the class
        // name written with it.
        this.Content = in.readParcelable(ShopThemeArea.class.getClassLoader());
    }

    public static final Creator<ShopThemeAreaList> CREATOR = new Creator<ShopThemeAreaList>() {
        public ShopThemeAreaList createFromParcel(Parcel source) {
            return new ShopThemeAreaList(source);
        }

        public ShopThemeAreaList[] newArray(int size) {
            return new ShopThemeAreaList[size];
        }
    };
}
