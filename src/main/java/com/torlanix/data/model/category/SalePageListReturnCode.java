/*
 * Wraps a sale page list response: a return code, a message and the SalePageListData payload.
 * Parceling writes and reads these three in the same order, going through the getters and setters.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

public class SalePageListReturnCode implements Parcelable {

    private String ReturnCode;
    private SalePageListData Data;
    private String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getReturnCode());
        // writeParcelable records the payload's class name before its fields so it can be rebuilt
        // later; a null payload is written as a null marker.
        dest.writeParcelable(this.getData(), flags);
        dest.writeString(this.getMessage());
    }

    public SalePageListReturnCode() {}

    protected SalePageListReturnCode(Parcel in) {
        this.setReturnCode(in.readString());
        // The class loader of SalePageListData is passed so the recorded class name can be
        // resolved when the payload is read back.
        this.setData(in.readParcelable(SalePageListData.class.getClassLoader()));
        this.setMessage(in.readString());
    }

    /**
     * CREATOR is public here, so the framework can find it by reflection to unparcel this
     * class.
     */
    public static final Creator<SalePageListReturnCode> CREATOR = new Creator<SalePageListReturnCode>() {
        @Override
        public SalePageListReturnCode createFromParcel(Parcel source) {
            return new SalePageListReturnCode(source);
        }

        @Override
        public SalePageListReturnCode[] newArray(int size) {
            return new SalePageListReturnCode[size];
        }
    };

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public SalePageListData getData() {
        return Data;
    }

    public void setData(SalePageListData data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
