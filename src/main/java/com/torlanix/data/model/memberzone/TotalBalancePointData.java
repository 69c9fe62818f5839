package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable total of balance points, with the point list and the earliest expiring entry.
 */
public class TotalBalancePointData implements Parcelable {
    private double TotalBalancePoint;
    private List<LoyaltyPointInfo> PointList;
    private LoyaltyPointInfo EarliestExpirationPoint;

    public double getTotalBalancePoint() {
        return TotalBalancePoint;
    }

    public LoyaltyPointInfo getEarliestExpirationPoint() {
        return EarliestExpirationPoint;
    }

    public List<LoyaltyPointInfo> getPointList() {
        return PointList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The total, the earliest expiring point and the point list are written, in that order.
        dest.writeDouble(this.TotalBalancePoint);
        dest.writeParcelable(this.EarliestExpirationPoint, flags);
        dest.writeList(this.PointList);
    }

    public TotalBalancePointData() {
    }

    /**
     * Reads the double, the nested parcelable and then the list, in the same order as writeToParcel.
     * Swapping them would corrupt both.
     */
    protected TotalBalancePointData(Parcel in) {
        this.TotalBalancePoint = in.readDouble();
        this.EarliestExpirationPoint = in.readParcelable(LoyaltyPointInfo.class.getClassLoader());
        this.PointList = in.readArrayList(LoyaltyPointInfo.class.getClassLoader());
    }

    public static final Creator<TotalBalancePointData> CREATOR = new Creator<TotalBalancePointData>() {
        @Override
        public TotalBalancePointData createFromParcel(Parcel source) {
            return new TotalBalancePointData(source);
        }

        @Override
        public TotalBalancePointData[] newArray(int size) {
            return new TotalBalancePointData[size];
        }
    };
}
