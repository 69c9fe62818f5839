/*
 * Payload of a theme response: shop and theme ids, theme name, device mode, a raw configuration
 * map and the templates that make up the theme. Parceling writes the plain fields first, then the
 * map through Java serialization, then the templates as a typed list, and the constructor reads
 * them back in that same order.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopThemeData implements Parcelable {

    public int ShopId;

    public int ThemeId;

    public String ThemeName;

    public String DeviceMode;

    /**
     * A raw HashMap with no key or value types, so callers must cast entries themselves.
     */
    public HashMap ThemeConfigList;

    public ArrayList<ShopThemeTemplate> TemplateList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.ThemeId);
        dest.writeString(this.ThemeName);
        dest.writeString(this.DeviceMode);
        dest.writeSerializable(this.ThemeConfigList);
        // Each template is written through its own writeToParcel, which nests areas, blocks and
        // components in turn.
        dest.writeTypedList(this.TemplateList);
    }

    public ShopThemeData() {
    }

    protected ShopThemeData(Parcel in) {
        this.ShopId = in.readInt();
        this.ThemeId = in.readInt();
        this.ThemeName = in.readString();
        this.DeviceMode = in.readString();
        // readSerializable returns null when null was written, so the map may be null after
        // reading.
        this.ThemeConfigList = (HashMap) in.readSerializable();
        this.TemplateList = in.createTypedArrayList(ShopThemeTemplate.CREATOR);
    }

    public static final Creator<ShopThemeData> CREATOR = new Creator<ShopThemeData>() {
        public ShopThemeData createFromParcel(Parcel source) {
            return new ShopThemeData(source);
        }

        public ShopThemeData[] newArray(int size) {
            return new ShopThemeData[size];
        }
    };
}
