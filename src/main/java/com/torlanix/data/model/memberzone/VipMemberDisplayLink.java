/*
 * Wraps a response whose Data key holds a list of VipMemberDisplayLinkData entries, along with
 * Message and ReturnCode, and moves it between components as a Parcelable.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipMemberDisplayLink implements Parcelable {

    public static final Parcelable.Creator<VipMemberDisplayLink> CREATOR = new Parcelable.Creator<VipMemberDisplayLink>() {
        public VipMemberDisplayLink createFromParcel(Parcel source) {
            return new VipMemberDisplayLink(source);
        }

        public VipMemberDisplayLink[] newArray(int size) {
            return new VipMemberDisplayLink[size];
        }
    };
    /**
     * The Expose annotations keep these fields in Gson input and output even when Gson is built to
     * exclude fields without Expose.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private List<VipMemberDisplayLinkData> data = null;
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;

    protected VipMemberDisplayLink(Parcel in) {
        this.returnCode = in.readString();
        // readList fills the supplied list, so one is created first; the element class loader lets
        // each VipMemberDisplayLinkData be resolved from its stored class name.
        this.data = new ArrayList<VipMemberDisplayLinkData>();
        in.readList(this.data, VipMemberDisplayLinkData.class.getClassLoader());
        this.message = in.readString();
    }

    public VipMemberDisplayLink() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public List<VipMemberDisplayLinkData> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the return code, then the list, then the message; the protected Parcel
        // constructor reads in this same order.
        dest.writeString(this.returnCode);
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
