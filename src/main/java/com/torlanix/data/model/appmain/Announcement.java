/*
 * Wraps a list of AnnouncementAction entries and parcels it with a presence byte. That byte is
 * followed by a tagged list, so a null list and an empty list survive the round trip as different
 * values.
 */
package com.torlanix.data.model.appmain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Announcement implements Parcelable {
    /**
     * Starts as an empty list, but after unparcelling it can be null if null was written.
     */
    private List<AnnouncementAction> Actions = new ArrayList<>();

    public Announcement() {
    }

    public List<AnnouncementAction> getActions() {
        return Actions;
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    protected Announcement(Parcel in) {
        // A byte of 1 means a list follows; 0 means the list was null, and nothing more is read.
        if (in.readByte() == 0x01) {
            Actions = new ArrayList<>();
            in.readList(Actions, AnnouncementAction.class.getClassLoader());
        } else {
            Actions = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Actions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(Actions);
        }
    }
}
