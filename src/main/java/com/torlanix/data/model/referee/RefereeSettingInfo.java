/*
 * Holds two display settings, whether the employee column is visible and whether login is
 * required, and carries them across Parcels. Each flag is encoded as an int, employee column
 * first.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeSettingInfo implements Parcelable {
    public boolean IsEmployeeColumnVisible;
    public boolean IsRequireLogin;

    /**
     * Both flags start as false until something assigns them.
     */
    public RefereeSettingInfo() {
    }

    private RefereeSettingInfo(Parcel in) {
        // A value of 1 reads as true and anything else reads as false. writeToParcel only ever
        // writes 1 or 0.
        IsEmployeeColumnVisible = in.readInt() == 1 ? true : false;
        IsRequireLogin = in.readInt() == 1 ? true : false;
    }

    public static final Parcelable.Creator<RefereeSettingInfo> CREATOR = new Parcelable.Creator<RefereeSettingInfo>() {
        @Override
        public RefereeSettingInfo createFromParcel(Parcel in) {
            return new RefereeSettingInfo(in);
        }

        @Override
        public RefereeSettingInfo[] newArray(int size) {
            return new RefereeSettingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IsEmployeeColumnVisible ? 1 : 0);
        dest.writeInt(IsRequireLogin ? 1 : 0);
    }
}
