/*
 * Pairs a member's ID with the list of that member's push profiles, both public fields.
 * writeToParcel puts the int ID first and the typed NotifyProfile list second, and the private
 * Parcel constructor reads them in the same order; a null list is restored as null.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NotifyProfileOutputData
        implements Parcelable {

    /**
     * Left at 0 when never assigned, and that 0 is parceled like any other ID.
     */
    public int MemberID;
    public ArrayList<NotifyProfile> APPPushProfileList;

    public NotifyProfileOutputData() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.MemberID);
        out.writeTypedList(this.APPPushProfileList);
    }

    private NotifyProfileOutputData(Parcel in) {
        this.MemberID = in.readInt();
        // Entries are rebuilt with NotifyProfile.CREATOR because writeTypedList stores no class
        // names for them.
        this.APPPushProfileList = in.createTypedArrayList(NotifyProfile.CREATOR);
    }

    public static final Parcelable.Creator<NotifyProfileOutputData> CREATOR
            = new Parcelable.Creator<NotifyProfileOutputData>() {

        @Override
        public final NotifyProfileOutputData createFromParcel(Parcel in) {
            return new NotifyProfileOutputData(in);
        }

        @Override
        public final NotifyProfileOutputData[] newArray(int size) {
            return new NotifyProfileOutputData[size];
        }
    };
}
