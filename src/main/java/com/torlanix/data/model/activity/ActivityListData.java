/*
 * Holds a summary of one activity: shop id, shop name, activity id and activity name, filled by
 * Gson. It uses the same JSON keys as the first four fields of ActivityDetailData, but has no URL
 * or official flag. Parcelling writes and reads these four strings in one fixed order.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityListData implements Parcelable {

    @SerializedName("Activity_ShopId")
    private String mShopId;
    @SerializedName("Activity_ShopName")
    private String mShopName;
    @SerializedName("Activity_Id")
    private String mActivityId;
    @SerializedName("Activity_Name")
    private String mActivityName;

    /**
     * Lets callers create an empty instance, with all four strings null.
     */
    public ActivityListData() {

    }

    public String getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }


    /**
     * Must read shop id, shop name, activity id and activity name in exactly the order
     * writeToParcel writes them.
     */
    public ActivityListData(Parcel in) {
        this.mShopId = in.readString();
        this.mShopName = in.readString();
        this.mActivityId = in.readString();
        this.mActivityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mShopId);
        dest.writeString(mShopName);
        dest.writeString(mActivityId);
        dest.writeString(mActivityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityListData> CREATOR = new Creator<ActivityListData>() {
        @Override
        public ActivityListData createFromParcel(Parcel source) {
            return new ActivityListData(source);
        }

        @Override
        public ActivityListData[] newArray(int size) {
            return new ActivityListData[size];
        }
    };
}
