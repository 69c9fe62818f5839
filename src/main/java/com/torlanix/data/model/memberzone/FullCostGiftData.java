/*
 * Tracks a member's running total against a threshold over a period, plus the list of gift events,
 * and parcels all eight fields. getStillNeedCost derives the remaining amount from the cap and the
 * total. getGiftCount sums discount prices over whatever event list is passed in, such as the one
 * from getWillGetPresents(). The write and read order is ids and level, both dates, total, cap,
 * then the event list.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

public class FullCostGiftData implements Parcelable {
    private int ShopId;
    private int MemberId;
    private int MemberCardLevel;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    private int DurationTotal;
    private int QualifiedCap;
    private List<FullCostGiftEventInfo> WillGetPresents;

    public TorlanixDate getEndDateTime() {
        return EndDateTime;
    }

    public int getDurationTotal() {
        return DurationTotal;
    }

    public int getQualifiedCap() {
        return QualifiedCap;
    }

    public List<FullCostGiftEventInfo> getWillGetPresents() {
        return WillGetPresents;
    }

    /**
     * Cap minus the running total: a cap of 1000 and a total of 750 give 250. Once the total
     * passes the cap the result is negative, so a total of 1200 gives -200.
     */
    public int getStillNeedCost() {
        return getQualifiedCap() - getDurationTotal();
    }

    /**
     * Adds up the DiscountPrice of every event rather than counting events: two events priced 100
     * and 50 give 150. An empty list gives 0, and a null list throws NullPointerException in the
     * loop.
     */
    public int getGiftCount(List<FullCostGiftEventInfo> events) {
        int count = 0;
        for (FullCostGiftEventInfo event : events) {
            count += event.getDiscountPrice();
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.MemberId);
        dest.writeInt(this.MemberCardLevel);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeInt(this.DurationTotal);
        dest.writeInt(this.QualifiedCap);
        dest.writeTypedList(this.WillGetPresents);
    }

    public FullCostGiftData() {
        // Default constructor
    }

    protected FullCostGiftData(Parcel in) {
        this.ShopId = in.readInt();
        this.MemberId = in.readInt();
        this.MemberCardLevel = in.readInt();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.DurationTotal = in.readInt();
        this.QualifiedCap = in.readInt();
        this.WillGetPresents = in.createTypedArrayList(FullCostGiftEventInfo.CREATOR);
    }

    public static final Creator<FullCostGiftData> CREATOR = new Creator<FullCostGiftData>() {
        @Override
        public FullCostGiftData createFromParcel(Parcel source) {
            return new FullCostGiftData(source);
        }

        @Override
        public FullCostGiftData[] newArray(int size) {
            return new FullCostGiftData[size];
        }
    };
}
