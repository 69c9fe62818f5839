/*
 * Describes the shop attached to a video detail, holding an id, a name and a header style, read by
 * Gson from JSON and carried in a Parcel. Only the name has a getter. writeToParcel and the Parcel
 * constructor handle the three fields in the same order: first the id as a nullable value, then
 * the two strings.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleVideoDetailShop implements Parcelable {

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
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeInt so that a missing shop id stays null after
        // unparceling.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public InfoModuleVideoDetailShop() {
    }

    protected InfoModuleVideoDetailShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InfoModuleVideoDetailShop> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailShop>() {
        @Override
        public final InfoModuleVideoDetailShop createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetailShop(parcel);
        }

        @Override
        public final InfoModuleVideoDetailShop[] newArray(int size) {
            return new InfoModuleVideoDetailShop[size];
        }
    };
}
