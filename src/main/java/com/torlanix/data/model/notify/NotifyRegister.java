/*
 * Collects values used when registering for push notifications in public fields: UDID, ShopID,
 * PlatformID, token, AdvertisingId and appVer. The Parcel constructor reads back the fields
 * writeToParcel writes, one by one in the same order, and CREATOR is the public way to rebuild an
 * instance from a parcel.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotifyRegister implements Parcelable{
    public String UDID;
    public int ShopID;
    public String PlatformID;
    public String token;
    public String AdvertisingId;
    public String appVer;

    public NotifyRegister() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UDID);
        // ShopID is an int written between two strings, so reordering it on either side alone
        // misreads every field after it.
        dest.writeInt(this.ShopID);
        dest.writeString(this.PlatformID);
        dest.writeString(this.token);
        dest.writeString(this.AdvertisingId);
    }

    protected NotifyRegister(Parcel in) {
        this.UDID = in.readString();
        this.ShopID = in.readInt();
        this.PlatformID = in.readString();
        this.token = in.readString();
        this.AdvertisingId = in.readString();
    }

    public static final Creator<NotifyRegister> CREATOR = new Creator<NotifyRegister>() {
        @Override
        public NotifyRegister createFromParcel(Parcel source) {
            return new NotifyRegister(source);
        }

        @Override
        public NotifyRegister[] newArray(int size) {
            return new NotifyRegister[size];
        }
    };
}
