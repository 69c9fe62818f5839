/*
 * Carries one traced sale page entry (price, SKU, delivery flags and shop data) across Android
 * Parcel boundaries. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both lists must
 * therefore change together.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

public final class TraceSalePage implements Parcelable {

	public int SalePageId;
	public String DateTime;
	public String Title;
	public double Price;
	public double SuggestPrice;
	public boolean HasSKU;
	public int SKUId;
	public String PicUrl;
	public int Cid;
	public boolean IsFreeShippingFee;
	public boolean IsStoreDelivery;
	public boolean IsHasLowTemperature;
	public boolean IsHasPromotion;
	public String ShopName;
	public String ShopLogoUrl;
	public int ShopId;
	/**
	 * Rebuilds instances from a Parcel through the private constructor. TraceSalePageList also
	 * uses it to read back each of its items.
	 */
	public static final Creator<TraceSalePage> CREATOR = new Creator<TraceSalePage>() {
		@Override
		public final TraceSalePage createFromParcel(Parcel p) {
			return new TraceSalePage(p);
		}

		@Override
		public final TraceSalePage[] newArray(int size) {
			return new TraceSalePage[size];
		}
	};

	public TraceSalePage() {}


	private TraceSalePage(Parcel p) {
		this.SalePageId = p.readInt();
		this.DateTime = p.readString();
		this.Title = p.readString();
		this.Price = p.readDouble();
		this.SuggestPrice = p.readDouble();
		// Booleans travel as ints, and only 1 reads as true. Any other value, such as 2, becomes
		// false.
		this.HasSKU = p.readInt() == 1;
		this.SKUId = p.readInt();
		this.PicUrl = p.readString();
		this.Cid = p.readInt();
		this.IsFreeShippingFee = p.readInt() == 1;
		this.IsStoreDelivery = p.readInt() == 1;
		this.IsHasLowTemperature = p.readInt() == 1;
		this.IsHasPromotion = p.readInt() == 1;

		this.ShopName = p.readString();
		this.ShopLogoUrl = p.readString();
		this.ShopId = p.readInt();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Each write here pairs with the read at the same position in the Parcel constructor.
		// Inserting or reordering a field on one side only shifts every later value.
		dest.writeInt(this.SalePageId);
		dest.writeString(this.DateTime);
		dest.writeString(this.Title);
		dest.writeDouble(this.Price);
		dest.writeDouble(this.SuggestPrice);
		dest.writeInt(this.HasSKU ? 1 : 0);
		dest.writeInt(this.SKUId);
		dest.writeString(this.PicUrl);
		dest.writeInt(this.Cid);
		dest.writeInt(this.IsFreeShippingFee ? 1 : 0);
		dest.writeInt(this.IsStoreDelivery ? 1 : 0);
		dest.writeInt(this.IsHasLowTemperature ? 1 : 0);
		dest.writeInt(this.IsHasPromotion ? 1 : 0);

		dest.writeString(this.ShopName);
		dest.writeString(this.ShopLogoUrl);
		dest.writeInt(this.ShopId);
	}
}
