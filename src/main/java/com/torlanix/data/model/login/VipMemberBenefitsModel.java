/*
 * Holds a reply as three public string fields named after the JSON keys "ReturnCode", "Data" and
 * "Message", which Gson maps by field name.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class VipMemberBenefitsModel implements Parcelable {
    public String ReturnCode;
    public String Data;
    public String Message;

    /**
     * The only constructor reads the three strings in the order writeToParcel writes them.
     */
    public VipMemberBenefitsModel(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readString();
        Message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Data);
        dest.writeString(Message);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray lets Parcel build typed
     * arrays of this class.
     */
    public static Parcelable.Creator<VipMemberBenefitsModel> CREATOR = new Parcelable.Creator<VipMemberBenefitsModel>() {
        @Override
        public VipMemberBenefitsModel createFromParcel(Parcel source) {
            return new VipMemberBenefitsModel(source);
        }

        @Override
        public VipMemberBenefitsModel[] newArray(int size) {
            return new VipMemberBenefitsModel[size];
        }
    };
}
