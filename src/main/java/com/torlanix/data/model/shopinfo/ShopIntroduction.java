/*
 * Wraps one ShopIntroduceEntity, mapped for Gson from the JSON key ShopIntroduceEntity, and
 * parcels it by writing the entity's fields inline rather than as a nested Parcelable.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

final public class ShopIntroduction implements Parcelable {

    @SerializedName("ShopIntroduceEntity")
    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public ShopIntroduction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The entity is written with no class name or null marker, so it must be set before
        // parceling; the constructor reads it back by calling ShopIntroduceEntity.CREATOR directly
        // on the same parcel.
        ShopIntroduceEntity_2.writeToParcel(dest, flags);
    }

    private ShopIntroduction(Parcel in) {
        this.ShopIntroduceEntity_2 = ShopIntroduceEntity.CREATOR.createFromParcel(in);
    }

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        @Override
        public ShopIntroduction createFromParcel(Parcel source) {
            return new ShopIntroduction(source);
        }

        @Override
        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };
}
