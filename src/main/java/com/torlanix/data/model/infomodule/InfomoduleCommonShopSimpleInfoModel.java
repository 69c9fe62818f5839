/*
 * Parcelable shop summary with an int shop id, a name and a header style string; its only
 * constructor takes a Parcel, which the CREATOR passes in.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfomoduleCommonShopSimpleInfoModel implements Parcelable {
	public int ShopId;
	public String ShopName;
	public String HeaderStyle;

	/**
	 * Reads ShopId, ShopName and HeaderStyle in the order that writeToParcel writes them; changing
	 * only one side misaligns the rest.
	 */
	public InfomoduleCommonShopSimpleInfoModel(Parcel in) {
		this.ShopId = in.readInt();
		this.ShopName = in.readString();
		this.HeaderStyle = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ShopId);
		dest.writeString(this.ShopName);
		dest.writeString(this.HeaderStyle);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static Parcelable.Creator<InfomoduleCommonShopSimpleInfoModel> CREATOR = new Parcelable.Creator<InfomoduleCommonShopSimpleInfoModel>() {
		public InfomoduleCommonShopSimpleInfoModel createFromParcel(Parcel source) {
			return new InfomoduleCommonShopSimpleInfoModel(source);
		}

		public InfomoduleCommonShopSimpleInfoModel[] newArray(int size) {
			return new InfomoduleCommonShopSimpleInfoModel[size];
		}
	};
}
