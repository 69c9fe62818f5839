/*
 * One push-notification setting: an identifier, a type and whether it is switched on, kept in
 * public fields for direct assignment. It is parceled as two strings followed by the switch as an
 * int, and the private Parcel constructor, reached only through CREATOR, reads them back in that
 * order; both list wrappers in this package rebuild their entries through this CREATOR.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotifyProfile
        implements Parcelable {

    public String GUID;
    public String type;
    public boolean switchValue;

    public NotifyProfile() {
    }

    @Override
    public final int describeContents()  {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.GUID);
        out.writeString(this.type);
        out.writeInt(this.switchValue ? 1 : 0);
    }

    private NotifyProfile(Parcel in) {
        this.GUID = in.readString();
        this.type = in.readString();
        // Only 1 becomes true, matching the 1 or 0 written by writeToParcel.
        this.switchValue = in.readInt() == 1;
    }

    public static final Parcelable.Creator<NotifyProfile> CREATOR
            = new Parcelable.Creator<NotifyProfile>() {

        @Override
        public final NotifyProfile createFromParcel(Parcel in) {
            return new NotifyProfile(in);
        }

        @Override
        public final NotifyProfile[] newArray(int size) {
            return new NotifyProfile[size];
        }
    };
}
