/*
 * Holds one activity's shop id and name, activity id, name, URL and an official flag, filled by
 * Gson from the annotated JSON keys. The same object can travel between Android components through
 * Parcel. The Parcel constructor and writeToParcel share one fixed field order, so changing one
 * side alone shifts every later value.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetailData implements Parcelable {

    @SerializedName("Activity_ShopId")
    private String mShopId;
    @SerializedName("Activity_ShopName")
    private String mShopName;
    @SerializedName("Activity_Id")
    private String mActivityId;
    @SerializedName("Activity_Name")
    private String mActivityName;
    @SerializedName("Activity_Url")
    private String mActivityUrl;
    @SerializedName("IsOfficial")
    private boolean mIsOfficial;

    /**
     * Lets callers create an empty instance, with every string null and mIsOfficial false.
     */
    public ActivityDetailData() {

    }

    public String getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }


    public String getActivityUrl() {
        return mActivityUrl;
    }

    /**
     * Reads in the order writeToParcel writes: shop id, shop name, activity id, activity name,
     * URL, then the flag.
     */
    public ActivityDetailData(Parcel in) {
        this.mShopId = in.readString();
        this.mShopName = in.readString();
        this.mActivityId = in.readString();
        this.mActivityName = in.readString();
        this.mActivityUrl = in.readString();
        // The flag is sent as an int, with 1 for true and 0 for false; any value other than 1
        // reads back as false.
        this.mIsOfficial = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mShopId);
        dest.writeString(mShopName);
        dest.writeString(mActivityId);
        dest.writeString(mActivityName);
        dest.writeString(mActivityUrl);
        dest.writeInt(mIsOfficial ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityDetailData> CREATOR = new Creator<ActivityDetailData>() {
        @Override
        public ActivityDetailData createFromParcel(Parcel source) {
            return new ActivityDetailData(source);
        }

        @Override
        public ActivityDetailData[] newArray(int size) {
            return new ActivityDetailData[size];
        }
    };
}
