/*
 * Wraps a return code, a list of keyword strings and a message, and writes them to a Parcel in
 * that order; the constructor reads them back in the same order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHotKeywordList implements Parcelable {

	public String ReturnCode;
	public ArrayList<String> Data;
	public String Message;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ReturnCode);
		// writeStringList writes a count followed by each string. The constructor's
		// createStringArrayList turns that back into a new ArrayList.
		dest.writeStringList(Data);
		dest.writeString(Message);
	}

	public ShopHotKeywordList() {
	}

	protected ShopHotKeywordList(Parcel in) {
		ReturnCode = in.readString();
		Data = in.createStringArrayList();
		Message = in.readString();
	}

	public static final Parcelable.Creator<ShopHotKeywordList> CREATOR = new Parcelable.Creator<ShopHotKeywordList>() {
		public final ShopHotKeywordList createFromParcel(final Parcel source) {
			return new ShopHotKeywordList(source);
		}

		public final ShopHotKeywordList[] newArray(final int size) {
			return new ShopHotKeywordList[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
