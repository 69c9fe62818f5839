/*
 * Wraps a return code, a message and a SalePageBySearch payload, and copies them through a Parcel
 * in the order code, payload, message.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSalePageBySearch implements Parcelable {

	public String ReturnCode;
	public SalePageBySearch Data;
	public String Message;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ReturnCode);
		// Data is written with its class name, so the nested SalePageBySearch fields follow here
		// before Message.
		dest.writeParcelable(Data, flags);
		dest.writeString(Message);
	}

	public ShopSalePageBySearch() {
	}

	protected ShopSalePageBySearch(Parcel in) {
		ReturnCode = in.readString();
		// Reading the payload consumes all six of SalePageBySearch's fields, which puts the next
		// read on Message.
		Data = in.readParcelable(SalePageBySearch.class.getClassLoader());
		Message = in.readString();
	}

	public static final Parcelable.Creator<ShopSalePageBySearch> CREATOR = new Parcelable.Creator<ShopSalePageBySearch>() {
		public final ShopSalePageBySearch createFromParcel(final Parcel source) {
			return new ShopSalePageBySearch(source);
		}

		public final ShopSalePageBySearch[] newArray(final int size) {
			return new ShopSalePageBySearch[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
