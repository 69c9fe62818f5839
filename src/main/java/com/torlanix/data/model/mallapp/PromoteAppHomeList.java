/*
 * Bundles two lists of PromoteApp entries, one hot and one newest, and parcels each element
 * through PromoteApp.CREATOR. Both lists are written and read as typed lists in the same order,
 * hot first.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PromoteAppHomeList implements Parcelable {

    public ArrayList<PromoteApp> APPHotList;
    public ArrayList<PromoteApp> APPNewestList;

    public PromoteAppHomeList() {
        //Default Constructor
    }

    private PromoteAppHomeList(Parcel in) {
        // createTypedArrayList returns null when the list was written as null, so a null field
        // comes back as null rather than as an empty list.
        APPHotList = in.createTypedArrayList(PromoteApp.CREATOR);
        APPNewestList = in.createTypedArrayList(PromoteApp.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(APPHotList);
        dest.writeTypedList(APPNewestList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoteAppHomeList> CREATOR = new Creator<PromoteAppHomeList>() {
        @Override
        public PromoteAppHomeList createFromParcel(Parcel in) {
            return new PromoteAppHomeList(in);
        }

        @Override
        public PromoteAppHomeList[] newArray(int size) {
            return new PromoteAppHomeList[size];
        }
    };
}
