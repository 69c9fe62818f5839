/*
 * A light template entry with only an id and a name, used as the element type of
 * ShopThemeTemplateTemplateData's template list.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopThemeTemplateList implements Parcelable {

    public int Id;

    public String Name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These two fields are the whole Parcel form; any field not written here and read in the
        // constructor in the same order is lost when the object crosses a Parcel.
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
    }

    public ShopThemeTemplateList() {
    }

    protected ShopThemeTemplateList(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
    }

    public static final Creator<ShopThemeTemplateList> CREATOR = new Creator<ShopThemeTemplateList>() {
        public ShopThemeTemplateList createFromParcel(Parcel source) {
            return new ShopThemeTemplateList(source);
        }

        public ShopThemeTemplateList[] newArray(int size) {
            return new ShopThemeTemplateList[size];
        }
    };
}
