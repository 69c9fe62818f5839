/*
 * Holds the four string parts of a picture location and moves them through a Parcel. All four are
 * written with writeString and read with readString in the same order, and null values survive the
 * round trip. LayoutTemplateData calls writeToParcel on it directly, so this layout is part of
 * that class's own layout.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutPicturePath implements Parcelable {
    public String FullUrl;

    public String RootUrl;

    public String ImagePath;

    public String LastUpdatedTime;

    /**
     * No leading marker or class name is written, so a caller that embeds this object must already
     * know it is present.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FullUrl);
        dest.writeString(this.RootUrl);
        dest.writeString(this.ImagePath);
        dest.writeString(this.LastUpdatedTime);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LayoutPicturePath> CREATOR = new Parcelable.Creator<LayoutPicturePath>() {
        public final LayoutPicturePath createFromParcel(Parcel source) {
            return new LayoutPicturePath(source);
        }

        public final LayoutPicturePath[] newArray(int size) {
            return new LayoutPicturePath[size];
        }
    };

    public LayoutPicturePath() {
    }

    private LayoutPicturePath(Parcel in) {
        this.FullUrl = in.readString();
        this.RootUrl = in.readString();
        this.ImagePath = in.readString();
        this.LastUpdatedTime = in.readString();
    }
}
