/*
 * Describes one promotion, with its shop and category, icon and logo, start and end time, rules,
 * target and condition settings, discount amounts, free gifts and a list of sale page ids, and
 * moves it all through a Parcel. writeToParcel and the protected constructor walk the fields in
 * one shared order. The lists and nested objects each use a matching write and read pair, so
 * changing the type or order of one field means changing both methods.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;
import java.util.List;

public final class Promotion implements Parcelable {

	public int Id;
	public String Title;
	public int ShopId;
	public String ShopName;
	public int CategoryId;
	public String CategoryName;
	public String IconURL;
	public String LogoURL;
	public TorlanixDate StartTime;
	public TorlanixDate EndTime;

	public String Detail;

	public String[] Rules;
	public String[] Conditions;
	public String PromotionTargetType;
	public ArrayList<Long> PromotionTargetList;
	public String PromotionConditionType;
	public int TotalQty;
	public double TotalPrice;
	public double DiscountPrice;
	public double DiscountRate;
	public String PromotionConditionDiscountType;
	public String PromotionString;
	public String PromotionDisplayName;
	public ArrayList<FreeGift> FreeGifts;
	public List<Integer> MustBySalePageList;

	public Promotion() {
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//順序要一致
		dest.writeInt(Id);
		dest.writeString(Title);
		dest.writeInt(ShopId);
		dest.writeString(ShopName);
		dest.writeInt(CategoryId);
		dest.writeString(CategoryName);
		dest.writeString(IconURL);
		dest.writeString(LogoURL);
		// StartTime and EndTime are written as nested Parcelables, so TorlanixDate must itself be
		// Parcelable; either may be null.
		dest.writeParcelable(StartTime, flags);
		dest.writeParcelable(EndTime, flags);
		dest.writeString(Detail);
		// Rules and Conditions go out as String arrays and come back through createStringArray,
		// which builds a new array.
		dest.writeStringArray(Rules);
		dest.writeStringArray(Conditions);
		dest.writeString(PromotionTargetType);
		// writeList tags each element with its type, and readList uses that tag to restore the
		// boxed Long values.
		dest.writeList(PromotionTargetList);
		dest.writeString(PromotionConditionType);
		dest.writeInt(TotalQty);
		dest.writeDouble(TotalPrice);
		dest.writeDouble(DiscountPrice);
		dest.writeDouble(DiscountRate);
		dest.writeString(PromotionConditionDiscountType);
		dest.writeString(PromotionString);
		dest.writeString(PromotionDisplayName);
		// Each gift is written with FreeGift.writeToParcel, and the constructor rebuilds the list
		// through FreeGift.CREATOR.
		dest.writeTypedList(FreeGifts);
        dest.writeList(MustBySalePageList);
	}
	
	protected Promotion(Parcel in) {
		//順序要一致
		Id = in.readInt();
		Title = in.readString();
		ShopId = in.readInt();
		ShopName = in.readString();
		CategoryId = in.readInt();
		CategoryName = in.readString();
		IconURL = in.readString();
		LogoURL = in.readString();
		StartTime = in.readParcelable(TorlanixDate.class.getClassLoader());
		EndTime = in.readParcelable(TorlanixDate.class.getClassLoader());
		Detail = in.readString();
		Rules = in.createStringArray();
		Conditions = in.createStringArray();
		PromotionTargetType = in.readString();
		// readList adds into an existing list instead of returning one, so the field is first set
		// to a new ArrayList.
		PromotionTargetList = new ArrayList<Long>();
        in.readList(PromotionTargetList, Long.class.getClassLoader());
		PromotionConditionType = in.readString();
		TotalQty = in.readInt();
		TotalPrice = in.readDouble();
		DiscountPrice = in.readDouble();
		DiscountRate = in.readDouble();
		PromotionConditionDiscountType = in.readString();
		PromotionString = in.readString();
		PromotionDisplayName = in.readString();
		FreeGifts = in.createTypedArrayList(FreeGift.CREATOR);
        // This follows the same pattern as PromotionTargetList: an empty list is created, then
        // readList fills it with the Integer values.
        MustBySalePageList = new ArrayList<Integer>();
        in.readList(MustBySalePageList, Integer.class.getClassLoader());
    }

	public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {

		@Override
		public Promotion createFromParcel(Parcel in) {
			return new Promotion(in);
		}

		@Override
		public Promotion[] newArray(int size) {
			return new Promotion[size];
		}
	};

}
