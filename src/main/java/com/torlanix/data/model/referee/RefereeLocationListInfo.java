/*
 * One location entry with an int Id, a Name, and Longitude and Latitude held as strings. It is
 * carried across Parcels as Id, Name, Longitude, Latitude, and the private Parcel constructor
 * reads in that same order.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeLocationListInfo implements Parcelable {
    public int Id;
    public String Name;
    /**
     * The coordinates stay as strings. No code here parses or checks them, so any text passes
     * through unchanged.
     */
    public String Longitude;
    public String Latitude;

    /**
     * Sets only the name, which leaves Id at 0 and both coordinates null. Those defaults are what
     * writeToParcel sends for an entry built this way.
     */
    public RefereeLocationListInfo(String name) {
        super();
        Name = name;
    }

    private RefereeLocationListInfo(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Longitude = in.readString();
        Latitude = in.readString();
    }

    public static final Parcelable.Creator<RefereeLocationListInfo> CREATOR = new Parcelable.Creator<RefereeLocationListInfo>() {
        @Override
        public RefereeLocationListInfo createFromParcel(Parcel in) {
            return new RefereeLocationListInfo(in);
        }

        @Override
        public RefereeLocationListInfo[] newArray(int size) {
            return new RefereeLocationListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Longitude);
        dest.writeString(Latitude);
    }
}
