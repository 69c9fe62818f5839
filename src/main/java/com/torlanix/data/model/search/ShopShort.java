/*
 * Holds a short shop record of a numeric id, a name, a shop link and a logo link. It is flattened
 * into a Parcel as one int followed by three strings.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShopShort implements Parcelable {

    public int ShopId;
    public String ShopName;
    public String ShopUrl;
    public String LogoUrl;

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The id goes in as an int ahead of the strings, and the constructor reads it with readInt
        // in the same position, so the strings that follow stay aligned.
        dest.writeInt(ShopId);
        dest.writeString(ShopName);
        dest.writeString(ShopUrl);
        dest.writeString(LogoUrl);
    }

    public ShopShort() {

    }

    /**
     * The constructor is private, so Parcel reconstruction happens only through CREATOR.
     */
    private ShopShort(Parcel in) {
        ShopId = in.readInt();
        ShopName = in.readString();
        ShopUrl = in.readString();
        LogoUrl = in.readString();
    }

    public static final Parcelable.Creator<ShopShort> CREATOR = new Parcelable.Creator<ShopShort>() {
        public final ShopShort createFromParcel(final Parcel source) {
            return new ShopShort(source);
        }

        public final ShopShort[] newArray(final int size) {
            return new ShopShort[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
