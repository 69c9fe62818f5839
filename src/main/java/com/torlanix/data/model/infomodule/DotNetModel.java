/*
 * Abstract Parcelable base holding a return code and a message; a subclass that parcels more
 * fields must call super.writeToParcel before its own writes, mirroring super(in), which reads
 * these two strings first.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class DotNetModel implements Parcelable {
	public String ReturnCode;
	public String Message;

	public DotNetModel(Parcel in) {
		this.ReturnCode = in.readString();
		this.Message = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ReturnCode);
		dest.writeString(Message);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
