/*
 * Wraps a video list response: a return code, a message and a data object holding the list. It is
 * mapped from JSON by Gson and passed between components as a Parcelable. The nested data is
 * written with writeParcelable and read back with its class loader, so it is rebuilt through its
 * own CREATOR.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModule implements Parcelable {


    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private VideoModuleData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public static final Parcelable.Creator<VideoModule> CREATOR = new Parcelable.Creator<VideoModule>() {
        @Override
        public final VideoModule createFromParcel(Parcel parcel) {
            return new VideoModule(parcel);
        }

        @Override
        public final VideoModule[] newArray(int size) {
            return new VideoModule[size];
        }
    };

    public String getReturnCode() {
        return returnCode;
    }

    public VideoModuleData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public VideoModule() {
    }

    protected VideoModule(Parcel in) {
        this.returnCode = in.readString();
        // A null data object is written as a null entry and read back as null, so callers of
        // getData must allow for null.
        this.data = in.readParcelable(VideoModuleData.class.getClassLoader());
        this.message = in.readString();
    }
}
