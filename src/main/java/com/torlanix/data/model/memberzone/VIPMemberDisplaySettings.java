/*
 * Reply envelope that carries the VIP display flags together with a return code and a message. The
 * fields are public and also exposed through getters, and the object can be parcelled.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPMemberDisplaySettings implements Parcelable{
	public String ReturnCode;
	public VIPMemberDisplaySettingsData Data;
	public String Message;
	
	public String getMessage() {
		return Message;
	}

	public String getReturnCode() {
		return ReturnCode;
	}

	public VIPMemberDisplaySettingsData getData() {
		return Data;
	}
	
	public VIPMemberDisplaySettings()
	{
		
	}
	
	/**
	 * The string, nested parcelable, string order must match writeToParcel. The nested flags are
	 * read through VIPMemberDisplaySettingsData's class loader, and a null Data comes back as
	 * null.
	 */
	protected VIPMemberDisplaySettings(Parcel in)
	{
		ReturnCode = in.readString();
        
		Data = in.readParcelable(VIPMemberDisplaySettingsData.class.getClassLoader());
		
		Message = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(ReturnCode);
		
		// writeParcelable puts the class name first so the reader can find the matching CREATOR.
		out.writeParcelable(Data, flags);
		
		out.writeString(Message);
	}
	
	public static final Creator<VIPMemberDisplaySettings> CREATOR = new Creator<VIPMemberDisplaySettings>() {
        @Override
        public VIPMemberDisplaySettings createFromParcel(Parcel in) {
        	return new VIPMemberDisplaySettings(in);
        }

        @Override
        public VIPMemberDisplaySettings[] newArray(int size) {
            return new VIPMemberDisplaySettings[size];
        }
    };
}
