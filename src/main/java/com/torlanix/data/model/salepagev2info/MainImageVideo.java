/*
 * Describes a video attached to the main image as two numeric type codes and a URL, mapped from
 * JSON by Gson and sent through Android Parcels. Each Integer is written as a presence byte
 * followed by the int only when present, and the constructor reads that layout back in the same
 * order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainImageVideo implements Parcelable {

    @SerializedName("SalePageVideoType")
    @Expose
    private Integer salePageVideoType;
    @SerializedName("SalePageVideoPositionType")
    @Expose
    private Integer salePageVideoPositionType;
    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;

    public final static Parcelable.Creator<MainImageVideo> CREATOR = new Creator<MainImageVideo>() {

        @SuppressWarnings({
                "unchecked"
        })
        public MainImageVideo createFromParcel(Parcel in) {
            return new MainImageVideo(in);
        }

        public MainImageVideo[] newArray(int size) {
            return (new MainImageVideo[size]);
        }

    };

    protected MainImageVideo(Parcel in) {
        // Byte 0 marks a null type; reading the int anyway would misalign the position type and
        // URL that follow.
        this.salePageVideoType = (in.readByte() == 0) ? null : in.readInt();
        this.salePageVideoPositionType = (in.readByte() == 0) ? null : in.readInt();
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a type of 3 writes byte 1 then int 3, while null writes only byte 0.
        if (salePageVideoType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(salePageVideoType);
        }
        if (salePageVideoPositionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(salePageVideoPositionType);
        }
        dest.writeString(this.videoUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
