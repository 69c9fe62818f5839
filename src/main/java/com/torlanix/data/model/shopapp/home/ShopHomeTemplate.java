/*
 * Holds an ordered list of ShopHomeTemplateComponent entries and parcels it as a typed list, with
 * each element written through its own writeToParcel and rebuilt through
 * ShopHomeTemplateComponent.CREATOR.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHomeTemplate implements Parcelable {
    public ArrayList<ShopHomeTemplateComponent> ComponentList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList below
        // turns that back into null, so an absent list stays absent rather than becoming empty.
        dest.writeTypedList(ComponentList);
    }

    public ShopHomeTemplate() {
    }

    protected ShopHomeTemplate(Parcel in) {
        ComponentList = in.createTypedArrayList(ShopHomeTemplateComponent.CREATOR);
    }

    public static final Parcelable.Creator<ShopHomeTemplate> CREATOR = new Parcelable.Creator<ShopHomeTemplate>() {
        @Override
        public ShopHomeTemplate createFromParcel(Parcel source) {
            return new ShopHomeTemplate(source);
        }

        @Override
        public ShopHomeTemplate[] newArray(int size) {
            return new ShopHomeTemplate[size];
        }
    };
}
