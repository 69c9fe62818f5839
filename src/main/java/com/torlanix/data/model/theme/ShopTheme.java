/*
 * Wraps a shop theme response as a return code, a message and a ShopThemeData payload, and makes
 * the whole response Parcelable so it can be passed between components.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopTheme implements Parcelable {

    public String ReturnCode;

    public ShopThemeData Data;

    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // The payload is written with flags 0, not the caller's flags; a null payload is allowed
        // and reads back as null.
        dest.writeParcelable(this.Data, 0);
        dest.writeString(this.Message);
    }

    public ShopTheme() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * corrupts every later field.
     */
    protected ShopTheme(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(ShopThemeData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<ShopTheme> CREATOR = new Creator<ShopTheme>() {
        public ShopTheme createFromParcel(Parcel source) {
            return new ShopTheme(source);
        }

        public ShopTheme[] newArray(int size) {
            return new ShopTheme[size];
        }
    };
}
