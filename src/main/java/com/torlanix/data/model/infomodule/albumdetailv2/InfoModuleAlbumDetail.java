/*
 * Holds the top-level album detail response. Gson fills the return code, message and nested data
 * from the JSON keys named in the annotations. The Parcelable methods copy the same three fields
 * into and out of an Android Parcel so the object can move between components.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetail implements Parcelable {

	@Expose
	@SerializedName("ReturnCode")
	private String returnCode;
	@Expose
	@SerializedName("Data")
	private InfoModuleAlbumDetailData data;
	@Expose
	@SerializedName("Message")
	private String message;

	/**
	 *
	 * @return
	 *     The returnCode
	 */
	public String getReturnCode() {
		return returnCode;
	}


	/**
	 *
	 * @return
	 *     The data
	 */
	public InfoModuleAlbumDetailData getData() {
		return data;
	}


	/**
	 *
	 * @return
	 *     The message
	 */
	public String getMessage() {
		return message;
	}


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order return code, data, message. The Parcel constructor reads them back in
     * that order, so reordering either side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public InfoModuleAlbumDetail() {
    }

    protected InfoModuleAlbumDetail(Parcel in) {
        this.returnCode = in.readString();
        // A data object written as null by writeParcelable reads back as null here.
        this.data = in.readParcelable(InfoModuleAlbumDetailData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetail> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetail>() {
        public final InfoModuleAlbumDetail createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetail(source);
        }

        public final InfoModuleAlbumDetail[] newArray(int size) {
            return new InfoModuleAlbumDetail[size];
        }
    };
}
