/*
 * Holds a trade total and an update date string, nested inside CrmMemberTier.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class DailySummary implements Parcelable {
    public Double TradesSum;
    public String UpdatedDate;

    public DailySummary() {
        // Default
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue handles the boxed Double so a null total comes back as null, where
        // writeDouble would unbox it and throw on null.
        dest.writeValue(this.TradesSum);
        dest.writeString(this.UpdatedDate);
    }

    protected DailySummary(Parcel in) {
        this.TradesSum = (Double) in.readValue(Double.class.getClassLoader());
        this.UpdatedDate = in.readString();
    }

    public static final Creator<DailySummary> CREATOR = new Creator<DailySummary>() {
        @Override
        public DailySummary createFromParcel(Parcel source) {
            return new DailySummary(source);
        }

        @Override
        public DailySummary[] newArray(int size) {
            return new DailySummary[size];
        }
    };
}
