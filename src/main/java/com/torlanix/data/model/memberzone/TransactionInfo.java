/*
 * One point transaction, made of a code, a date, a points amount and display strings for the
 * occurrence type, order id and details. Getters expose every field but Code, and TransactionData
 * carries these objects through a Parcel in its typed list.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class TransactionInfo implements Parcelable {
	private String Code;
	private TorlanixDate Date;
	/**
	 * A boxed Double, so an absent amount can stay null.
	 */
	private Double Points;
	private String DisplayForOccurType;
	private String DisplayForOrderId;
	private String DisplayForOccurInfo;
	private String OccurType;

	public TorlanixDate getDate() {
		return Date;
	}

	public Double getPoints() {
		return Points;
	}

	public String getDisplayForOccurInfo() {
		return DisplayForOccurInfo;
	}

	public String getDisplayForOccurType() {
		return DisplayForOccurType;
	}

	public String getOccurType() {
		return OccurType;
	}

	public String getDisplayForOrderId() {
		return DisplayForOrderId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Code);
		dest.writeParcelable(this.Date, flags);
		// writeValue writes a type tag before the number, which lets null pass; readValue returns
		// that boxed value, and the cast turns it back into a Double.
		dest.writeValue(this.Points);
		dest.writeString(this.DisplayForOccurType);
		dest.writeString(this.DisplayForOrderId);
		dest.writeString(this.DisplayForOccurInfo);
		dest.writeString(this.OccurType);
	}

	public TransactionInfo() {
	}

	protected TransactionInfo(Parcel in) {
		this.Code = in.readString();
		// Date is a nested Parcelable and needs TorlanixDate's class loader to resolve its
		// recorded class name.
		this.Date = in.readParcelable(TorlanixDate.class.getClassLoader());
		this.Points = (Double) in.readValue(Double.class.getClassLoader());
		this.DisplayForOccurType = in.readString();
		this.DisplayForOrderId = in.readString();
		this.DisplayForOccurInfo = in.readString();
		this.OccurType = in.readString();
	}

	public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
		public TransactionInfo createFromParcel(Parcel source) {
			return new TransactionInfo(source);
		}

		public TransactionInfo[] newArray(int size) {
			return new TransactionInfo[size];
		}
	};
}
