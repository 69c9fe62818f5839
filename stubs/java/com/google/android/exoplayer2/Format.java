// Stand-in for ExoPlayer's Format in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the properties of a media track.
package com.google.android.exoplayer2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only eight track properties; it lacks ExoPlayer's equals and hashCode, so formats compare
 * by identity.
 */
public final class Format implements Parcelable {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int selectionFlags;
    public final String language;

    public Format(String id, String sampleMimeType, String codecs, int bitrate, int width, int height,
                  int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public Format copyWithContainerInfo(String id, String codecs, int bitrate, int width, int height,
                                        int selectionFlags, String language) {
        return new Format(id, sampleMimeType, codecs, bitrate, width, height, selectionFlags, language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sampleMimeType);
        dest.writeString(codecs);
        dest.writeInt(bitrate);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(selectionFlags);
        dest.writeString(language);
    }

    public static final Creator<Format> CREATOR = new Creator<Format>() {
        @Override
        public Format createFromParcel(Parcel in) {
            return new Format(in.readString(), in.readString(), in.readString(), in.readInt(),
                    in.readInt(), in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public Format[] newArray(int size) {
            return new Format[size];
        }
    };
}
