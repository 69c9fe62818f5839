/*
 * Parcelable item with a sale page id, titles, suggested and current prices, sort and shop ids, a
 * start time string, tag and picture lists, and a picture url. Unlike the boxed Gson model with
 * the same keys, the numbers here are primitives written with writeInt and writeDouble, so they
 * cannot be null and default to zero.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InfomoduleCommonDetailDataItemListModel implements Parcelable{
	public int SalePageId;
	public String SubTitle;
	public String Title;
	public double SuggestPrice;
	public double Price;
	public int Sort;
	public int ShopId;
	public String SellingStartDateTime;
	public ArrayList<String> Tags;
	public ArrayList<String> PicList;
	public String PicUrl;

	public InfomoduleCommonDetailDataItemListModel(Parcel in) {
		this.SalePageId = in.readInt();
		this.SubTitle = in.readString();
		this.Title = in.readString();
		this.SuggestPrice = in.readDouble();
		this.Price = in.readDouble();
		this.Sort = in.readInt();
		this.ShopId = in.readInt();
		this.SellingStartDateTime = in.readString();
		// createStringArrayList returns null when writeStringList received a null list, so Tags
		// and PicList may be null after a read.
		this.Tags = in.createStringArrayList();
		this.PicList = in.createStringArrayList();
		this.PicUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order mirrors the Parcel constructor field by field.
		dest.writeInt(this.SalePageId);
		dest.writeString(this.SubTitle);
		dest.writeString(this.Title);
		dest.writeDouble(this.SuggestPrice);
		dest.writeDouble(this.Price);
		dest.writeInt(this.Sort);
		dest.writeInt(this.ShopId);
		dest.writeString(this.SellingStartDateTime);
		dest.writeStringList(this.Tags);
		dest.writeStringList(this.PicList);
		dest.writeString(this.PicUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static Parcelable.Creator<InfomoduleCommonDetailDataItemListModel> CREATOR = new Parcelable.Creator<InfomoduleCommonDetailDataItemListModel>() {
		public InfomoduleCommonDetailDataItemListModel createFromParcel(Parcel source) {
			return new InfomoduleCommonDetailDataItemListModel(source);
		}

		public InfomoduleCommonDetailDataItemListModel[] newArray(int size) {
			return new InfomoduleCommonDetailDataItemListModel[size];
		}
	};
}
