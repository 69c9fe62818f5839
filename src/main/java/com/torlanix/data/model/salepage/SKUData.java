/*
 * Carries one SKU group of a sale page, made of a title, a list of SKUProperty options and a
 * display name, and moves it between Android components through a Parcel in one fixed field order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SKUData implements Parcelable {

    /**
     * Dynamic property name.
     * SKU property names are separated by \t (ex. "size \t color").
     */
    public String Title;

    /**
     * Content option.
     */
    public ArrayList<SKUProperty> PropertyList;

    public String DisplayPropertyName;


    public SKUData() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. PropertyList is rebuilt with
     * SKUProperty.CREATOR, and a list written as null comes back as null.
     */
    private SKUData(Parcel in) {
        Title = in.readString();
        PropertyList = in.createTypedArrayList(SKUProperty.CREATOR);
        DisplayPropertyName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeTypedList(PropertyList);
        dest.writeString(DisplayPropertyName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SKUData> CREATOR = new Parcelable.Creator<SKUData>() {
        @Override
        public SKUData createFromParcel(Parcel in) {
            return new SKUData(in);
        }

        @Override
        public SKUData[] newArray(int size) {
            return new SKUData[size];
        }
    };
}
