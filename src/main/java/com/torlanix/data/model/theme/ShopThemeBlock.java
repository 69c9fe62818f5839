/*
 * One positioned block within an area: a sort value, an enabled flag and the component it renders,
 * written to and read from a Parcel one field at a time.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopThemeBlock implements Parcelable {
    /**
     * Sort is only carried here; nothing in this class orders blocks by it.
     */
    public int Sort;

    public boolean Enable;

    public ShopThemeComponent Component;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Sort);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.Component, flags);
    }

    public ShopThemeBlock() {
    }

    protected ShopThemeBlock(Parcel in) {
        this.Sort = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.Enable = in.readByte() != 0;
        this.Component = in.readParcelable(ShopThemeComponent.class.getClassLoader());
    }

    public static final Creator<ShopThemeBlock> CREATOR = new Creator<ShopThemeBlock>() {
        public ShopThemeBlock createFromParcel(Parcel source) {
            return new ShopThemeBlock(source);
        }

        public ShopThemeBlock[] newArray(int size) {
            return new ShopThemeBlock[size];
        }
    };
}
