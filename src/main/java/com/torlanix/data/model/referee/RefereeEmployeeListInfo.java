/*
 * One employee entry, an int Id followed by FullName, carried across Parcels in that order. The
 * only constructor is private and reads from a Parcel, so its reads must stay in step with
 * writeToParcel.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeEmployeeListInfo implements Parcelable {
    public int Id;
    public String FullName;

    private RefereeEmployeeListInfo(Parcel in) {
        Id = in.readInt();
        FullName = in.readString();
    }

    public static final Parcelable.Creator<RefereeEmployeeListInfo> CREATOR = new Parcelable.Creator<RefereeEmployeeListInfo>() {
        @Override
        public RefereeEmployeeListInfo createFromParcel(Parcel in) {
            return new RefereeEmployeeListInfo(in);
        }

        @Override
        public RefereeEmployeeListInfo[] newArray(int size) {
            return new RefereeEmployeeListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(FullName);
    }
}
