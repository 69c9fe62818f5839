/*
 * Holds the shop attached to an album detail: its id, name and header style. Gson fills these from
 * the named JSON keys, and the paired write method and constructor copy them through a Parcel. The
 * shop id goes through writeValue and readValue, so a null id round-trips as null, while both
 * strings use writeString and readString. The three fields must keep the same order on both sides.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetailShop implements Parcelable {

    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("ShopName")
    private String shopName;
    @Expose
    @SerializedName("HeaderStyle")
    private String headerStyle;

    public String getShopName() {
        return shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public InfoModuleAlbumDetailShop() {
    }

    protected InfoModuleAlbumDetailShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetailShop> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailShop>() {
        public final InfoModuleAlbumDetailShop createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetailShop(source);
        }

        public final InfoModuleAlbumDetailShop[] newArray(int size) {
            return new InfoModuleAlbumDetailShop[size];
        }
    };
}
