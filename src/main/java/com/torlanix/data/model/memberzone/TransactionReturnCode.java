/*
 * Reply envelope for a transaction query, holding a return code, a TransactionData page and a
 * message, all read-only through getters and parcelled in that order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionReturnCode implements Parcelable {
	private String ReturnCode;
	private TransactionData Data;
	private String Message;

	public String getReturnCode() {
		return ReturnCode;
	}

	public TransactionData getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ReturnCode);
		dest.writeParcelable(this.Data, flags);
		dest.writeString(this.Message);
	}

	public TransactionReturnCode() {
	}

    /**
     * Reads string, parcelable, string in the same order as writeToParcel. TransactionData's class
     * loader resolves the nested class name that writeParcelable stored, and a null Data comes
     * back as null.
     */
    protected TransactionReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(TransactionData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<TransactionReturnCode> CREATOR = new Creator<TransactionReturnCode>() {
        public TransactionReturnCode createFromParcel(Parcel source) {
            return new TransactionReturnCode(source);
        }

        public TransactionReturnCode[] newArray(int size) {
            return new TransactionReturnCode[size];
        }
    };
}
