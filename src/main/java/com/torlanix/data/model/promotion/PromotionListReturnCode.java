/*
 * Holds a return code, a list of Promotion objects and a message in private fields behind getters
 * and setters, and passes them through a Parcel. Both writeToParcel and the Parcel constructor go
 * through those accessors, so any logic added to a getter or setter also runs during parceling.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PromotionListReturnCode implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getReturnCode());
        // Each Promotion in the list is written with its own writeToParcel, and the constructor
        // rebuilds them with Promotion.CREATOR. This code therefore depends on Promotion keeping
        // its write and read order in step.
        dest.writeTypedList(getData());
        dest.writeString(getMessage());
    }

    private String ReturnCode;
    private ArrayList<Promotion> Data;
    private String Message;

    public PromotionListReturnCode() {
    }

    protected PromotionListReturnCode(Parcel in) {
        setReturnCode(in.readString());
        setData(in.createTypedArrayList(Promotion.CREATOR));
        setMessage(in.readString());
    }

    /**
     * CREATOR is public, so code outside this class can rebuild it from a Parcel through this
     * field.
     */
    public static final Creator<PromotionListReturnCode> CREATOR = new Creator<PromotionListReturnCode>() {

        @Override
        public PromotionListReturnCode createFromParcel(Parcel in) {
            return new PromotionListReturnCode(in);
        }

        @Override
        public PromotionListReturnCode[] newArray(int size) {
            return new PromotionListReturnCode[size];
        }
    };

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public ArrayList<Promotion> getData() {
        return Data;
    }

    public void setData(ArrayList<Promotion> data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
