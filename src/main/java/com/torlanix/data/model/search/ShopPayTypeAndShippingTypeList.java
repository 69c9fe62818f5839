/*
 * Wraps a return code, a message and a PayAndShippingList payload. Both Parcel directions use the
 * order code, payload, message.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopPayTypeAndShippingTypeList implements Parcelable {

	public String ReturnCode;
	public PayAndShippingList Data;
	public String Message;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ReturnCode);
		// The payload's own writeToParcel writes its two lists after the class name that
		// writeParcelable stores here.
		dest.writeParcelable(Data, flags);
		dest.writeString(Message);
	}

	public ShopPayTypeAndShippingTypeList() {
	}

	protected ShopPayTypeAndShippingTypeList(Parcel in) {
		ReturnCode = in.readString();
		// PayAndShippingList's class loader resolves the stored class name, and
		// PayAndShippingList's CREATOR then reads its two lists.
		Data = in.readParcelable(PayAndShippingList.class.getClassLoader());
		Message = in.readString();
	}

	public static final Parcelable.Creator<ShopPayTypeAndShippingTypeList> CREATOR = new Parcelable.Creator<ShopPayTypeAndShippingTypeList>() {
		public final ShopPayTypeAndShippingTypeList createFromParcel(final Parcel source) {
			return new ShopPayTypeAndShippingTypeList(source);
		}

		public final ShopPayTypeAndShippingTypeList[] newArray(final int size) {
			return new ShopPayTypeAndShippingTypeList[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}


}
