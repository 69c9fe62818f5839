/*
 * Holds a video detail response: a return code, a message and a nested data object, filled from
 * JSON by Gson through the keys named on the fields and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same three fields in the same
 * order, and the nested data goes through its own Parcelable code.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleVideoDetail implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private InfoModuleVideoDetailData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public static final Parcelable.Creator<InfoModuleVideoDetail> CREATOR = new Parcelable.Creator<InfoModuleVideoDetail>() {
        @Override
        public final InfoModuleVideoDetail createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetail(parcel);
        }

        @Override
        public final InfoModuleVideoDetail[] newArray(int size) {
            return new InfoModuleVideoDetail[size];
        }
    };

    public String getReturnCode() {
        return returnCode;
    }

    public InfoModuleVideoDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly (string, parcelable, string);
        // swapping two writes would shift every later read.
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public InfoModuleVideoDetail() {
    }

    protected InfoModuleVideoDetail(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(InfoModuleVideoDetailData.class.getClassLoader());
        this.message = in.readString();
    }

}
