/*
 * Holds the shop attached to an album list: id, name and header style. Gson fills these from the
 * named JSON keys, and the paired write method and constructor copy them through a Parcel.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataShop implements Parcelable {

	@Expose
	@SerializedName("ShopId")
	private Integer shopId;
	@Expose
	@SerializedName("ShopName")
	private String shopName;
	@Expose
	@SerializedName("HeaderStyle")
	private String headerStyle;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed shop id uses writeValue so null is preserved, and the two strings follow. The
        // constructor must read the same three values in the same order.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public AlbumModuleDataShop() {
    }

    protected AlbumModuleDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    /**
     * The list container's readParcelable call finds this field by its exact name to rebuild the
     * shop.
     */
    public static final Parcelable.Creator<AlbumModuleDataShop> CREATOR = new Parcelable.Creator<AlbumModuleDataShop>() {
        public final AlbumModuleDataShop createFromParcel(Parcel source) {
            return new AlbumModuleDataShop(source);
        }

        public final AlbumModuleDataShop[] newArray(int size) {
            return new AlbumModuleDataShop[size];
        }
    };
}
