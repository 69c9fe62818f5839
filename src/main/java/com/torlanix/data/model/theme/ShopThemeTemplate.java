/*
 * One theme template, identified by id and name, that holds the areas of its layout through a
 * ShopThemeAreaList.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopThemeTemplate implements Parcelable {

    public int Id;

    public String Name;

    public ShopThemeAreaList Areas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        // Areas is written with flags 0 whatever flags this call received; a null Areas is written
        // and read back as null.
        dest.writeParcelable(this.Areas, 0);
    }

    public ShopThemeTemplate() {
    }

    /**
     * Reads id, name and areas in write order; the ShopThemeAreaList class loader locates its
     * CREATOR.
     */
    protected ShopThemeTemplate(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Areas = in.readParcelable(ShopThemeAreaList.class.getClassLoader());
    }

    public static final Creator<ShopThemeTemplate> CREATOR = new Creator<ShopThemeTemplate>() {
        public ShopThemeTemplate createFromParcel(Parcel source) {
            return new ShopThemeTemplate(source);
        }

        public ShopThemeTemplate[] newArray(int size) {
            return new ShopThemeTemplate[size];
        }
    };
}
