/*
 * Describes one channel entry with a name, type and value, which Gson fills from ChannelName,
 * ChannelType and ChannelValue and which is exposed read-only through getters; VipMemberData keeps
 * a list of these.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberChannelList implements Parcelable {

    public static final Parcelable.Creator<VipMemberChannelList>
            CREATOR = new Parcelable.Creator<VipMemberChannelList>() {
        public VipMemberChannelList createFromParcel(Parcel source) {
            return new VipMemberChannelList(source);
        }

        public VipMemberChannelList[] newArray(int size) {
            return new VipMemberChannelList[size];
        }
    };

    @SerializedName("ChannelName")
    private String mChannelName;

    @SerializedName("ChannelType")
    private String mChannelType;

    /**
     * The JSON key ChannelValue is matched through the SerializedName annotation, independent of
     * the field's name.
     */
    @SerializedName("ChannelValue")
    private String ChannelValue;

    public String getChannelName() {
        return mChannelName;
    }

    public String getChannelValue() {
        return ChannelValue;
    }

    public String getChannelType() {
        return mChannelType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, value, type, which differs from the declaration order. The Parcel
        // constructor reads the three strings in this same order, so any new field must take the
        // same position on both sides.
        dest.writeString(this.mChannelName);
        dest.writeString(this.ChannelValue);
        dest.writeString(this.mChannelType);
    }

    public VipMemberChannelList() {
    }

    public VipMemberChannelList(Parcel in) {
        this.mChannelName = in.readString();
        this.ChannelValue = in.readString();
        this.mChannelType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
