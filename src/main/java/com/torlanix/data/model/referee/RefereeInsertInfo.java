/*
 * Holds a location name and a person name and carries them across Parcels, LocationName first and
 * then Name. The only constructor is private and reads from a Parcel, so the read and write order
 * must stay aligned.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeInsertInfo implements Parcelable {
    public String LocationName;
    public String Name;

    private RefereeInsertInfo(Parcel in) {
        LocationName = in.readString();
        Name = in.readString();
    }

    public static final Parcelable.Creator<RefereeInsertInfo> CREATOR = new Parcelable.Creator<RefereeInsertInfo>() {
        @Override
        public RefereeInsertInfo createFromParcel(Parcel in) {
            return new RefereeInsertInfo(in);
        }

        @Override
        public RefereeInsertInfo[] newArray(int size) {
            return new RefereeInsertInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LocationName);
        dest.writeString(Name);
    }
}
