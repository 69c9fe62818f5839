/*
 * Describes one coupon use, with the coupon ids, its name, when and through which source and
 * channel it was used, and whether it is in use until an end time. ECouponUsingList nests a list
 * of these and rebuilds each entry with CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * Usage record; read order must match write order, including the two TorlanixDate values placed
 * among the strings.
 */
public class ECouponUsingListData implements Parcelable {

    /**
     * Read back first, so the writer must also put it first.
     */
    public int ECouponId;
    public String ECouponName;
    public TorlanixDate UsingDateTime;
    public String UsingSource;
    public String UsingChannelType;
    public boolean IsUsing;
    public TorlanixDate UsingEndDateTime;
    public int ECouponSlaveId;

    public ECouponUsingListData() {
    }

    /**
     * Returns 0 because no file descriptor is part of the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ECouponId);
        dest.writeString(this.ECouponName);
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeString(this.UsingSource);
        dest.writeString(this.UsingChannelType);
        // The flag is one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        // The slave id is the last value; the reader stops after this int, so any new field has to
        // be added after it in both methods.
        dest.writeInt(this.ECouponSlaveId);

    }

    /**
     * Each TorlanixDate is read with TorlanixDate's class loader, so null dates written with
     * writeParcelable come back as null.
     */
    protected ECouponUsingListData(Parcel in) {
        this.ECouponId = in.readInt();
        this.ECouponName = in.readString();
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingSource = in.readString();
        this.UsingChannelType = in.readString();
        this.IsUsing = in.readByte() != 0;
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ECouponSlaveId = in.readInt();
    }

    /**
     * ECouponUsingList passes this to createTypedArrayList to rebuild every record in its Data
     * list.
     */
    public static final Parcelable.Creator<ECouponUsingListData> CREATOR = new Parcelable.Creator<ECouponUsingListData>() {
        @Override
        public ECouponUsingListData createFromParcel(Parcel source) {
            return new ECouponUsingListData(source);
        }

        @Override
        public ECouponUsingListData[] newArray(int size) {
            return new ECouponUsingListData[size];
        }
    };
}
