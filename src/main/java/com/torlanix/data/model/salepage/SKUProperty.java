package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one SKU property. The three strings are parcelled in declaration order, so
 * reads and writes must stay aligned.
 */
public final class SKUProperty implements Parcelable {

    /**
     * Sale product property name (ex. size, color)
     */
    public String Name;

    /**
     * Sale product property list json string (ex. ["s","m","l"])
     */
    public String PropertySet;

    /**
     * Sale product property name list json string (ex. ["size","color"])
     * This would be null in sale product property, sale product add on property.
     */
    public String PropertyNameSet;


    public SKUProperty() {
    }

    private SKUProperty(Parcel in) {
        Name = in.readString();
        PropertySet = in.readString();
        // PropertyNameSet may be null; readString/writeString carry null through unchanged.
        PropertyNameSet = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(PropertySet);
        dest.writeString(PropertyNameSet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SKUProperty> CREATOR = new Parcelable.Creator<SKUProperty>() {
        @Override
        public SKUProperty createFromParcel(Parcel in) {
            return new SKUProperty(in);
        }

        @Override
        public SKUProperty[] newArray(int size) {
            return new SKUProperty[size];
        }
    };
}
