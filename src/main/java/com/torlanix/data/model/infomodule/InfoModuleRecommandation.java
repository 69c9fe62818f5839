/*
 * Response wrapper that Gson fills from the Data, Message and ReturnCode keys; it holds a list of
 * InfoModuleData entries and is passed around as a Parcelable. Only the list has a getter.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleRecommandation implements Parcelable {

    @SerializedName("Data")
    private List<InfoModuleData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("ReturnCode")
    private String mReturnCode;

    public InfoModuleRecommandation() {

    }

    public List<InfoModuleData> getData() {
        return mData;
    }

    public InfoModuleRecommandation(Parcel in) {
        // readTypedList fills a list it is given, so the list is created first; entries are
        // rebuilt through InfoModuleData.CREATOR, matching writeTypedList, and a null list written
        // as -1 reads back as empty, not null.
        this.mData = new ArrayList<InfoModuleData>();
        in.readTypedList(this.mData, InfoModuleData.CREATOR);
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must come first, because the constructor reads it before the message and return
        // code.
        dest.writeTypedList(this.mData);
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InfoModuleRecommandation> CREATOR = new Parcelable.Creator<InfoModuleRecommandation>() {
        @Override
        public InfoModuleRecommandation createFromParcel(Parcel source) {
            return new InfoModuleRecommandation(source);
        }

        @Override
        public InfoModuleRecommandation[] newArray(int size) {
            return new InfoModuleRecommandation[size];
        }
    };
}
