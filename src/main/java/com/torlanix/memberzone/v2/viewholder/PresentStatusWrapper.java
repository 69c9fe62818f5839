/*
 * Bundles three PresentStatus values into one Parcelable so they can travel together through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same first,
 * second, third order, or the values end up in the wrong fields.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.memberzone.PresentStatus;

public class PresentStatusWrapper implements Parcelable {

    /**
     * Parcel readers use this to rebuild instances through the protected constructor and to
     * allocate typed arrays of a given size.
     */
    public static final Creator<PresentStatusWrapper> CREATOR = new Creator<PresentStatusWrapper>() {
        @Override
        public PresentStatusWrapper createFromParcel(Parcel source) {
            return new PresentStatusWrapper(source);
        }

        @Override
        public PresentStatusWrapper[] newArray(int size) {
            return new PresentStatusWrapper[size];
        }
    };
    public PresentStatus firstPresentStatus;
    public PresentStatus secondPresentStatus;
    public PresentStatus thirdPresentStatus;

    public PresentStatusWrapper() {

    }

    /**
     * Each field is read with the PresentStatus class loader, in the order writeToParcel wrote
     * them.
     */
    protected PresentStatusWrapper(Parcel in) {
        this.firstPresentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.secondPresentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.thirdPresentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.firstPresentStatus, flags);
        dest.writeParcelable(this.secondPresentStatus, flags);
        dest.writeParcelable(this.thirdPresentStatus, flags);
    }
}
