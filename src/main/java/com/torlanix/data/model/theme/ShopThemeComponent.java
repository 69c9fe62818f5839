/*
 * Describes the component a block uses: a numeric id, a name, a view path, a type string and a
 * string-to-string map of configuration values. Its Parcel form writes the four plain fields in
 * order and then the map as a Java-serialized HashMap.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ShopThemeComponent implements Parcelable {

    public int ComponentId;

    public String ComponentName;

    public String ViewPath;

    public String Type;

    /**
     * The map goes through Java serialization rather than Parcel's own map writer; null is allowed
     * and comes back as null.
     */
    public HashMap<String, String> ConfigList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ComponentId);
        dest.writeString(this.ComponentName);
        dest.writeString(this.ViewPath);
        dest.writeString(this.Type);
        dest.writeSerializable(this.ConfigList);
    }

    public ShopThemeComponent() {
    }

    protected ShopThemeComponent(Parcel in) {
        this.ComponentId = in.readInt();
        this.ComponentName = in.readString();
        this.ViewPath = in.readString();
        this.Type = in.readString();
        // The cast is unchecked, so the key and value types of the read map are not verified here.
        this.ConfigList = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<ShopThemeComponent> CREATOR = new Creator<ShopThemeComponent>() {
        public ShopThemeComponent createFromParcel(Parcel source) {
            return new ShopThemeComponent(source);
        }

        public ShopThemeComponent[] newArray(int size) {
            return new ShopThemeComponent[size];
        }
    };
}
