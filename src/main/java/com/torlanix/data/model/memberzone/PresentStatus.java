/*
 * Wraps a PresentStatusData and a message, and parcels the nested data inline instead of through
 * writeParcelable.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public final class PresentStatus implements Parcelable {

    public PresentStatusData Data;
    public String            Message;

    public PresentStatus() {
    }

    /**
     * Reads the nested data straight from the current position through PresentStatusData.CREATOR,
     * since writeToParcel puts no class name or null marker before it; only Data is read, so
     * Message stays null after unparcelling.
     */
    private PresentStatus(Parcel in) {
        Data = PresentStatusData.CREATOR.createFromParcel(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Data must be non-null here, because its method is called on it directly.
        Data.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<PresentStatus> CREATOR = new Creator<PresentStatus>() {
        @Override
        public PresentStatus createFromParcel(Parcel in) {
            return new PresentStatus(in);
        }

        @Override
        public PresentStatus[] newArray(int size) {
            return new PresentStatus[size];
        }
    };
}
