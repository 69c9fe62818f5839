/*
 * Summary of one reward-point entry as shown in a list: id, name, image url and four TorlanixDate
 * values. It shares these fields and JSON keys with RewardPointDetailDatum, but has no gift list,
 * store list, note or description. The Parcel layout is image url, exchange start, start, end, id,
 * name, exchange end, and the protected constructor reads it back in that same sequence.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

public class RewardPointList implements Parcelable {

    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("ExchangeStartDate")
    private TorlanixDate mExchangeStartDate;
    @SerializedName("StartDate")
    private TorlanixDate mStartDate;
    @SerializedName("EndDate")
    private TorlanixDate mEndDate;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("ExchangeEndDate")
    private TorlanixDate mExchangeEndDate;

    public RewardPointList() {
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public TorlanixDate getEndDate() {
        return mEndDate;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public TorlanixDate getExchangeEndDate() {
        return mExchangeEndDate;
    }

    /**
     * The dates sit at the second, third, fourth and seventh places in the layout. Since all four
     * have the same type, putting their reads in another order would still succeed but mix up
     * which date is which.
     */
    protected RewardPointList(Parcel in) {
        this.mImageUrl = in.readString();
        this.mExchangeStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        // The id and name come between the third and fourth dates, as written by writeToParcel.
        this.mId = in.readInt();
        this.mName = in.readString();
        // The exchange end date is the last value in the layout.
        this.mExchangeEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    public static final Creator<RewardPointList> CREATOR = new Creator<RewardPointList>() {
        @Override
        public RewardPointList createFromParcel(Parcel in) {
            return new RewardPointList(in);
        }

        @Override
        public RewardPointList[] newArray(int size) {
            return new RewardPointList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImageUrl);
        // Each date is written through writeParcelable, which records the object's class name, so
        // the reader can rebuild it with readParcelable and TorlanixDate's class loader.
        dest.writeParcelable(this.mExchangeStartDate, flags);
        dest.writeParcelable(this.mStartDate, flags);
        dest.writeParcelable(this.mEndDate, flags);
        dest.writeInt(this.mId);
        dest.writeString(this.mName);
        dest.writeParcelable(this.mExchangeEndDate, flags);
    }
}
