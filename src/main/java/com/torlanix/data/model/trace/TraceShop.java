/*
 * Holds one traced shop: its id, name, logo URL and a DateTime string. It parcels the four fields
 * in the order int, string, string, string.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

public final class TraceShop implements Parcelable {

	public int ShopId;
	public String ShopName;
	public String ShopLogoUrl;
	public String DateTime;
	public static final Creator<TraceShop> CREATOR = new Creator<TraceShop>() {
		@Override
		public final TraceShop createFromParcel(Parcel p) {
			return new TraceShop(p);
		}

		@Override
		public final TraceShop[] newArray(int size) {
			return new TraceShop[size];
		}
	};

	public TraceShop() {}

	private TraceShop(Parcel p) {
		this.ShopId = p.readInt();
		this.ShopName = p.readString();
		this.ShopLogoUrl = p.readString();
		this.DateTime = p.readString();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// This order must match the private Parcel constructor exactly, because a Parcel stores
		// values by position without field names.
		dest.writeInt(this.ShopId);
		dest.writeString(this.ShopName);
		dest.writeString(this.ShopLogoUrl);
		dest.writeString(this.DateTime);
	}
}
