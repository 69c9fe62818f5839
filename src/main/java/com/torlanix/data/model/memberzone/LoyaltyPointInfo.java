/*
 * Holds a loyalty point balance as a double and its expiry as a TorlanixDate, exposed through
 * getters. writeToParcel sends the balance with writeDouble and the date as a nested Parcelable.
 * The constructor reads them back in that order, using TorlanixDate's class loader, so a null
 * expiry comes back as null.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class LoyaltyPointInfo implements Parcelable {
    private double BalancePoint;
    private TorlanixDate ExpireDateTime;

    public LoyaltyPointInfo() {
    }

    public double getBalancePoint() {
        return BalancePoint;
    }

    public TorlanixDate getExpireDate() {
        return ExpireDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.BalancePoint);
        dest.writeParcelable(this.ExpireDateTime, flags);
    }

    protected LoyaltyPointInfo(Parcel in) {
        this.BalancePoint = in.readDouble();
        this.ExpireDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    public static final Creator<LoyaltyPointInfo> CREATOR = new Creator<LoyaltyPointInfo>() {
        @Override
        public LoyaltyPointInfo createFromParcel(Parcel source) {
            return new LoyaltyPointInfo(source);
        }

        @Override
        public LoyaltyPointInfo[] newArray(int size) {
            return new LoyaltyPointInfo[size];
        }
    };
}
