/*
 * Payload listing a theme's templates without their layouts: shop and theme ids, theme name,
 * friendly name, device mode and a list of id-and-name entries. Compared with ShopThemeData, it
 * adds FriendlyName and drops both the configuration map and the nested areas.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopThemeTemplateTemplateData implements Parcelable {

    public int ShopId;

    public int ThemeId;

    public String ThemeName;

    public String FriendlyName;

    public String DeviceMode;

    public ArrayList<ShopThemeTemplateList> TemplateList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.ThemeId);
        dest.writeString(this.ThemeName);
        dest.writeString(this.FriendlyName);
        dest.writeString(this.DeviceMode);
        // The template list is written last as a typed list, its size followed by each entry, or
        // -1 when the list is null.
        dest.writeTypedList(this.TemplateList);
    }

    public ShopThemeTemplateTemplateData() {
    }

    /**
     * The three strings are read in the order ThemeName, FriendlyName, DeviceMode; because all
     * three are strings, swapping any two in either method mixes up their values without any
     * error.
     */
    protected ShopThemeTemplateTemplateData(Parcel in) {
        this.ShopId = in.readInt();
        this.ThemeId = in.readInt();
        this.ThemeName = in.readString();
        this.FriendlyName = in.readString();
        this.DeviceMode = in.readString();
        this.TemplateList = in.createTypedArrayList(ShopThemeTemplateList.CREATOR);
    }

    public static final Creator<ShopThemeTemplateTemplateData> CREATOR = new Creator<ShopThemeTemplateTemplateData>() {
        public ShopThemeTemplateTemplateData createFromParcel(Parcel source) {
            return new ShopThemeTemplateTemplateData(source);
        }

        public ShopThemeTemplateTemplateData[] newArray(int size) {
            return new ShopThemeTemplateTemplateData[size];
        }
    };
}
