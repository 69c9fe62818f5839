/*
 * Holds a server reply made of a return code, a message and a nested beacon-info object, filled by
 * Gson from the "ReturnCode", "Message" and "Data" keys and carried between Android components as
 * a Parcelable; only the return code has a getter.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWizardBeaconInfoRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;

    @SerializedName("Message")
    private String mMessage;

    @SerializedName("Data")
    private LocationWizardBeaconInfo mLocationWizardBeaconInfo;

    public static final Creator<LocationWizardBeaconInfoRoot> CREATOR = new Creator<LocationWizardBeaconInfoRoot>() {
        @Override
        public LocationWizardBeaconInfoRoot createFromParcel(Parcel source) {
            return new LocationWizardBeaconInfoRoot(source);
        }

        @Override
        public LocationWizardBeaconInfoRoot[] newArray(int size) {
            return new LocationWizardBeaconInfoRoot[size];
        }
    };

    public String getReturnCode() {
        return mReturnCode;
    }

    public LocationWizardBeaconInfoRoot() {
    }

    /**
     * Reads the message, then the return code, then the nested object, and this order must match
     * writeToParcel exactly, since a Parcel holds no field names and a swap would put each value
     * into the wrong field.
     */
    public LocationWizardBeaconInfoRoot(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        mLocationWizardBeaconInfo =
                in.readParcelable(LocationWizardBeaconInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        // writeParcelable also records the nested object's class name, which readParcelable
        // resolves with the class loader passed in the constructor.
        dest.writeParcelable(mLocationWizardBeaconInfo, flags);
    }
}
