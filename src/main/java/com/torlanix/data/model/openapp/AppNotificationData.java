/*
 * Carries two strings, a status and an offline message, between Android components as a
 * Parcelable. writeToParcel writes Status and then OfflineMessage, and the private Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.php.AbstractBaseModel;

public final class AppNotificationData extends AbstractBaseModel implements Parcelable {

    @SuppressWarnings("unused")
	public String Status;
    @SuppressWarnings("unused")
	public String OfflineMessage;

	public AppNotificationData() {
    	
    }
    
    /**
     * The reads must follow the write order; swapping one side would swap the two fields' values.
     */
    private AppNotificationData(Parcel in) {
        Status = in.readString();
        OfflineMessage = in.readString();
    }

    /**
     * Android finds this creator through the public static field named CREATOR when reading the
     * object back from a Parcel.
     */
    public static final Parcelable.Creator<AppNotificationData> CREATOR = new Parcelable.Creator<AppNotificationData>() {
        public AppNotificationData createFromParcel(Parcel in) {
            return new AppNotificationData(in);
        }

        public AppNotificationData[] newArray(int size) {
            return new AppNotificationData[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(Status);
        dest.writeString(OfflineMessage);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
