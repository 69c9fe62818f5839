/*
 * Parcelable with no fields at all. writeToParcel writes nothing and createFromParcel reads
 * nothing before returning a new empty object, so the two sides always stay in step, and every
 * round trip yields a fresh instance.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data of the beacon binding answer, carried in LocationWizardBeaconInfoRoot; no caller reads a
 * field of it.
 */
public class LocationWizardBeaconInfo implements Parcelable {

    public static final Creator<LocationWizardBeaconInfo> CREATOR = new Creator<LocationWizardBeaconInfo>() {
        @Override
        public LocationWizardBeaconInfo createFromParcel(Parcel source) {
            return new LocationWizardBeaconInfo();
        }

        @Override
        public LocationWizardBeaconInfo[] newArray(int size) {
            return new LocationWizardBeaconInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
