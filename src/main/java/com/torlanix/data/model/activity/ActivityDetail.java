/*
 * Holds one response envelope: a message, a return code and a single ActivityDetailData payload,
 * filled by Gson from the JSON keys in the annotations and passed between Android components as a
 * Parcelable. CREATOR hands each incoming parcel to the protected constructor, which must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetail implements Parcelable {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private ActivityDetailData mDatum;

    /**
     * Reads message, return code, then payload; swapping any two reads would put values into the
     * wrong fields, because a Parcel keeps no field names.
     */
    protected ActivityDetail(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // readValue reads the type tag and class name that writeValue wrote, so a null payload
        // comes back as null; the class loader lets the payload's class be found.
        this.mDatum = (com.torlanix.data.model.activity.ActivityDetailData) in.readValue(com.torlanix.data.model.activity.ActivityDetailData.class.getClassLoader());
    }

    public String getReturnCode() {
        return mReturnCode;
    }


    public ActivityDetailData getActivityDataDetail() {
        return mDatum;
    }

    public static final Creator<ActivityDetail> CREATOR = new Creator<ActivityDetail>() {
        @Override
        public ActivityDetail createFromParcel(Parcel source) {
            return new ActivityDetail(source);
        }

        @Override
        public ActivityDetail[] newArray(int size) {
            return new ActivityDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        dest.writeValue(this.mDatum);
    }
}
