/*
 * Describes one shipping area (id, name, country name and code, local flag) as received in JSON,
 * and parcels it for passing between Android components. Only id, name and country name have
 * getters. countryCode and isLocal are still written and read by the Parcelable pair, whose read
 * order must mirror its write order field for field.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingArea implements Parcelable {

    @SerializedName("Id")
    @Expose
    private Long id;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("CountryName")
    @Expose
    private String countryName;

    @SerializedName("CountryCode")
    @Expose
    private String countryCode;

    @SerializedName("IsLocal")
    @Expose
    private Boolean isLocal;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a boxed Long written with writeValue, so a missing id stays null after
        // unparceling; the Long cast in the constructor relies on this slot holding a Long or
        // null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeValue(this.isLocal);
    }

    public ShippingArea() {
    }

    protected ShippingArea(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.isLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShippingArea> CREATOR = new Parcelable.Creator<ShippingArea>() {
        @Override
        public ShippingArea createFromParcel(Parcel source) {
            return new ShippingArea(source);
        }

        @Override
        public ShippingArea[] newArray(int size) {
            return new ShippingArea[size];
        }
    };
}
