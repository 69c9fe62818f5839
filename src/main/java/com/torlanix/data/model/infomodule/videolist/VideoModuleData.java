/*
 * Holds the body of a video list response: the list of video entries and the shop they belong to.
 * Gson fills it from the List and Shop keys, and the Parcel constructor reads back the list and
 * then the shop in the order writeToParcel wrote them.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoModuleData implements Parcelable {

    @Expose
    @SerializedName("List")
    private ArrayList<VideoModuleDataList> list = new ArrayList<>();
    @Expose
    @SerializedName("Shop")
    private VideoModuleDataShop shop;

    public static final Parcelable.Creator<VideoModuleData> CREATOR = new Parcelable.Creator<VideoModuleData>() {
        @Override
        public final VideoModuleData createFromParcel(Parcel parcel) {
            return new VideoModuleData(parcel);
        }

        @Override
        public final VideoModuleData[] newArray(int size) {
            return new VideoModuleData[size];
        }
    };

    public ArrayList<VideoModuleDataList> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
    }

    public VideoModuleData() {
    }

    protected VideoModuleData(Parcel in) {
        // The list is created before readList fills it, so a list written as null comes back empty
        // and getList returns an empty list rather than null.
        this.list = new ArrayList<>();
        in.readList(this.list, VideoModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(VideoModuleDataShop.class.getClassLoader());
    }
}
