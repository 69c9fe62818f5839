/*
 * Summarizes a promotion with its id, title, shop, category, icon, and start and end times, and
 * moves it through a Parcel. The private constructor reads the nine fields in exactly the order
 * writeToParcel writes them. PromotionAllList relies on CREATOR to rebuild its list of these
 * entries.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StartTime and EndTime stay plain strings here, unlike Promotion, which uses TorlanixDate.
 */
public final class PromotionShort implements Parcelable {

	public int Id;
	public String Title;
	public int ShopId;
	public String ShopName;
	public int CategoryId;
	public String CategoryName;
	public String IconURL;

	public String StartTime;
	public String EndTime;

	public PromotionShort() {
	}

	private PromotionShort(Parcel in) {
		Id = in.readInt();
        Title = in.readString();
        ShopId = in.readInt();
        ShopName = in.readString();
        CategoryId = in.readInt();
        CategoryName = in.readString();
        IconURL = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(Id);
        out.writeString(Title);
        out.writeInt(ShopId);
        out.writeString(ShopName);
        out.writeInt(CategoryId);
        out.writeString(CategoryName);
        out.writeString(IconURL);
        // The two times are written as raw strings, so no date parsing and no class loader are
        // involved when the object is read back.
        out.writeString(StartTime);
        out.writeString(EndTime);
	}

    public static final Parcelable.Creator<PromotionShort> CREATOR = new Parcelable.Creator<PromotionShort>() {
        public PromotionShort createFromParcel(Parcel in) {
            return new PromotionShort(in);
        }

        public PromotionShort[] newArray(int size) {
            return new PromotionShort[size];
        }
    };

}
