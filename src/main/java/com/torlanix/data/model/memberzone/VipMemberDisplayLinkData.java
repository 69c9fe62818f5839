/*
 * Describes one display-link entry with a group name, display text and an enabled flag, which Gson
 * reads and which can be parcelled; VipMemberDisplayLink keeps a list of these.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipMemberDisplayLinkData implements Parcelable {

    @SerializedName("GroupName")
    @Expose
    private String groupName;
    @SerializedName("DisplayText")
    @Expose
    private String displayText;
    /**
     * The flag is a boxed Boolean, so a missing IsEnable key leaves it null and getIsEnable can
     * return null; unboxing that result throws NullPointerException.
     */
    @SerializedName("IsEnable")
    @Expose
    private Boolean isEnable;
    public String getGroupName() {
        return groupName;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public String getDisplayText() {
        return displayText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.displayText);
        // writeValue tags the value with its type and accepts null, so a null flag survives the
        // round trip. readValue returns Object, which is why the constructor casts.
        dest.writeValue(this.isEnable);
    }

    public VipMemberDisplayLinkData() {
    }

    protected VipMemberDisplayLinkData(Parcel in) {
        this.groupName = in.readString();
        this.displayText = in.readString();
        this.isEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VipMemberDisplayLinkData> CREATOR = new Parcelable.Creator<VipMemberDisplayLinkData>() {
        @Override
        public VipMemberDisplayLinkData createFromParcel(Parcel source) {
            return new VipMemberDisplayLinkData(source);
        }

        @Override
        public VipMemberDisplayLinkData[] newArray(int size) {
            return new VipMemberDisplayLinkData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
