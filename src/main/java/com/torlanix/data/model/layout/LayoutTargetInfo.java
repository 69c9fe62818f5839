/*
 * Holds five string fields describing a target and moves them through a Parcel in one fixed order,
 * keeping nulls. LayoutTemplateData embeds it after its own 1/0 null marker, so this class writes
 * no marker, and its five strings follow that marker directly.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutTargetInfo implements Parcelable {
    public String TargetType;

    public String TargetId;

    public String TargetProperty;

    public String TargetAct;

    public String TargetPosition;

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TargetType);
        dest.writeString(this.TargetId);
        dest.writeString(this.TargetProperty);
        dest.writeString(this.TargetAct);
        dest.writeString(this.TargetPosition);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LayoutTargetInfo> CREATOR = new Parcelable.Creator<LayoutTargetInfo>() {
        public final LayoutTargetInfo createFromParcel(Parcel source) {
            return new LayoutTargetInfo(source);
        }

        public final LayoutTargetInfo[] newArray(int size) {
            return new LayoutTargetInfo[size];
        }
    };

    public LayoutTargetInfo() {
    }

    /**
     * The order must match writeToParcel; because all five fields are strings, swapping two reads
     * swaps those values without any error.
     */
    private LayoutTargetInfo(Parcel in) {
        this.TargetType = in.readString();
        this.TargetId = in.readString();
        this.TargetProperty = in.readString();
        this.TargetAct = in.readString();
        this.TargetPosition = in.readString();
    }
}
