/*
 * Describes one home-template component by three strings (ComponentName, Type and AdCode) and
 * parcels them; ShopHomeTemplate serialises its component list through this class's writeToParcel
 * and CREATOR.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopHomeTemplateComponent implements Parcelable {
    public String ComponentName;
    public String Type;
    public String AdCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in declaration order, and the Parcel constructor reads them in
        // the same order; reordering one side alone would shift values into the wrong fields. Null
        // strings round-trip as null.
        dest.writeString(this.ComponentName);
        dest.writeString(this.Type);
        dest.writeString(this.AdCode);
    }

    public ShopHomeTemplateComponent() {
    }

    protected ShopHomeTemplateComponent(Parcel in) {
        this.ComponentName = in.readString();
        this.Type = in.readString();
        this.AdCode = in.readString();
    }

    public static final Parcelable.Creator<ShopHomeTemplateComponent> CREATOR = new Parcelable.Creator<ShopHomeTemplateComponent>() {
        @Override
        public ShopHomeTemplateComponent createFromParcel(Parcel source) {
            return new ShopHomeTemplateComponent(source);
        }

        @Override
        public ShopHomeTemplateComponent[] newArray(int size) {
            return new ShopHomeTemplateComponent[size];
        }
    };
}
