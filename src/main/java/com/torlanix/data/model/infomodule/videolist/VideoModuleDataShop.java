/*
 * Describes the shop attached to a video list, holding an id, a name and a header style, read by
 * Gson from JSON and carried in a Parcel. writeToParcel and the Parcel constructor handle the id
 * first as a nullable value, then the name and header style as strings.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataShop implements Parcelable {

    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("ShopName")
    private String shopName;
    @Expose
    @SerializedName("HeaderStyle")
    private String headerStyle;

    public static final Parcelable.Creator<VideoModuleDataShop> CREATOR = new Parcelable.Creator<VideoModuleDataShop>() {
        @Override
        public final VideoModuleDataShop createFromParcel(Parcel parcel) {
            return new VideoModuleDataShop(parcel);
        }

        @Override
        public final VideoModuleDataShop[] newArray(int size) {
            return new VideoModuleDataShop[size];
        }
    };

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

    public VideoModuleDataShop() {
    }

    /**
     * readValue returns null where writeValue was given a null id. The cast to Integer holds
     * because writeToParcel only writes an Integer or null in this position.
     */
    protected VideoModuleDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }


}
