/*
 * Wraps the employee list so it can be parcelled as part of RefereeEmployeeList. Each element is
 * written and rebuilt by RefereeEmployeeListInfo's own parcel code through its CREATOR.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmployeeDataRoot implements Parcelable {
    public ArrayList<RefereeEmployeeListInfo> EmployeeList;

    public EmployeeDataRoot() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null EmployeeList is written as a null marker, and the Parcel constructor reads it
        // back as null rather than as an empty list.
        dest.writeTypedList(EmployeeList);
    }

    public EmployeeDataRoot(Parcel in) {
        this.EmployeeList = in.createTypedArrayList(RefereeEmployeeListInfo.CREATOR);
    }

    public static final Parcelable.Creator<EmployeeDataRoot> CREATOR = new Parcelable.Creator<EmployeeDataRoot>() {
        @Override
        public EmployeeDataRoot createFromParcel(Parcel in) {
            return new EmployeeDataRoot(in);
        }

        @Override
        public EmployeeDataRoot[] newArray(int size) {
            return new EmployeeDataRoot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
