/*
 * Wraps a CrmMemberTier response as a return code, the tier record as Data and a message. It
 * parcels the code, then the nested record via writeParcelable, then the message, and the Parcel
 * constructor reads them back in that same order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmMemberTierData implements Parcelable {
    public String ReturnCode;
    public CrmMemberTier Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public CrmMemberTierData() {
        // Default
    }

    protected CrmMemberTierData(Parcel in) {
        this.ReturnCode = in.readString();
        // If Data was written as null, readParcelable yields null here, so callers need a null
        // check before using it.
        this.Data = in.readParcelable(CrmMemberTier.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<CrmMemberTierData> CREATOR = new Creator<CrmMemberTierData>() {
        @Override
        public CrmMemberTierData createFromParcel(Parcel source) {
            return new CrmMemberTierData(source);
        }

        @Override
        public CrmMemberTierData[] newArray(int size) {
            return new CrmMemberTierData[size];
        }
    };
}
