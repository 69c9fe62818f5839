/*
 * Wraps a list of NotifyProfile entries, held in a public field for the caller to fill. The whole
 * parcel form is that one typed list: writeTypedList writes a count and each entry's fields
 * without class names, so createTypedArrayList must be given NotifyProfile.CREATOR to rebuild
 * them. A null list comes back as null, an empty one as an empty list.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NotifyProfileInputData
        implements Parcelable {

    public ArrayList<NotifyProfile> appPushProfileDataEntites;

    public NotifyProfileInputData() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.appPushProfileDataEntites);
    }

    private NotifyProfileInputData(Parcel in) {
        this.appPushProfileDataEntites = in.createTypedArrayList(NotifyProfile.CREATOR);
    }

    public static final Parcelable.Creator<NotifyProfileInputData> CREATOR
            = new Parcelable.Creator<NotifyProfileInputData>() {

        @Override
        public final NotifyProfileInputData createFromParcel(Parcel in) {
            return new NotifyProfileInputData(in);
        }

        @Override
        public final NotifyProfileInputData[] newArray(int size) {
            return new NotifyProfileInputData[size];
        }
    };
}
