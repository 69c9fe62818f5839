/*
 * Holds a list-style response: a message, a return code and a list of ActivityListData, filled by
 * Gson from the annotated keys. It is parcelled with a typed list, so the list's elements are
 * rebuilt through ActivityListData.CREATOR.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivityList implements Parcelable {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private ArrayList<ActivityListData> mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public ActivityList(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list; otherwise
        // it builds a new ArrayList, one element per CREATOR call.
        mDatum = in.createTypedArrayList(ActivityListData.CREATOR);
    }

    public ArrayList<ActivityListData> getActivityListData() {
        return mDatum;
    }

    public static final Creator<ActivityList> CREATOR = new Creator<ActivityList>() {
        @Override
        public ActivityList createFromParcel(Parcel source) {
            return new ActivityList(source);
        }

        @Override
        public ActivityList[] newArray(int size) {
            return new ActivityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        // writeTypedList writes no class names, so the read side must use the same element
        // CREATOR.
        dest.writeTypedList(mDatum);
    }
}
