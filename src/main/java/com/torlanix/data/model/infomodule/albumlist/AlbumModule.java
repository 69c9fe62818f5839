/*
 * Top-level envelope for an album list response, holding a return code, message and a data object
 * with the list and shop. Gson fills it from the annotated JSON keys, and the Parcelable methods
 * let it pass through an Android Parcel.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModule implements Parcelable {

	@Expose
	@SerializedName("ReturnCode")
	private String returnCode;
	@Expose
	@SerializedName("Data")
	private AlbumModuleData data;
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
	public AlbumModuleData getData() {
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
	 * Order is return code, data, message, matching the constructor below. The data object writes
	 * itself and is rebuilt by readParcelable using its class loader; it comes back null if it was
	 * written as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(this.returnCode);
	    dest.writeParcelable(this.data, flags);
	    dest.writeString(this.message);
	}

	public AlbumModule() {
	}

	protected AlbumModule(Parcel in) {
	    this.returnCode = in.readString();
	    this.data = in.readParcelable(AlbumModuleData.class.getClassLoader());
	    this.message = in.readString();
	}

	public static final Creator<AlbumModule> CREATOR = new Creator<AlbumModule>() {
	    public final AlbumModule createFromParcel(Parcel source) {
	        return new AlbumModule(source);
	    }

	    public final AlbumModule[] newArray(int size) {
	        return new AlbumModule[size];
	    }
	};
}
