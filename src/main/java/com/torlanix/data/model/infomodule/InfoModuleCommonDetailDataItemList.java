/*
 * Item model filled by Gson from server keys such as SalePageId and PicList, and passed between
 * components as a Parcelable. Numeric fields are boxed, so a missing value stays null rather than
 * zero, and the parcel format writes them with writeValue so that null survives the round trip.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleCommonDetailDataItemList implements Parcelable {
	@SerializedName("SalePageId") @Expose private Integer salePageId;
	@SerializedName("SubTitle") @Expose private String subTitle;
	@SerializedName("Title") @Expose private String title;
	@SerializedName("SuggestPrice") @Expose private Double suggestPrice;
	@SerializedName("Price") @Expose private Double price;
	@SerializedName("Sort") @Expose private Integer sort;
	@SerializedName("ShopId") @Expose private Integer shopId;
	@SerializedName("SellingStartDateTime") @Expose private String sellingStartDateTime;
	/**
	 * The empty defaults apply through the no-arg constructor; Gson replaces them with null when
	 * the JSON holds null for these keys.
	 */
	@SerializedName("Tags") @Expose private List<String> tags = new ArrayList<>();
	@SerializedName("PicList") @Expose private List<String> picList  = new ArrayList<>();
	@SerializedName("PicUrl") @Expose private String picUrl;

	public InfoModuleCommonDetailDataItemList() {
	}

	protected InfoModuleCommonDetailDataItemList(Parcel in) {
		// readValue reads the type tag that writeValue stored, so a null Integer or Double comes
		// back as null; each read must stay in the same position as its write.
		this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.subTitle = in.readString();
		this.title = in.readString();
		this.suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.price = (Double) in.readValue(Double.class.getClassLoader());
		this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
		this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.sellingStartDateTime = in.readString();
		// createStringArrayList returns a new list, or null when writeStringList was given null.
		this.tags = in.createStringArrayList();
		this.picList = in.createStringArrayList();
		this.picUrl = in.readString();
	}

	public Integer getSalePageId() {
		return salePageId;
	}

	public String getTitle() {
		return title;
	}

	public Double getSuggestPrice() {
		return suggestPrice;
	}

	public Double getPrice() {
		return price;
	}

	public List<String> getPicList() {
		return picList;
	}

	public String getPicUrl() {
		return picUrl;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.salePageId);
		dest.writeString(this.subTitle);
		dest.writeString(this.title);
		dest.writeValue(this.suggestPrice);
		dest.writeValue(this.price);
		dest.writeValue(this.sort);
		dest.writeValue(this.shopId);
		dest.writeString(this.sellingStartDateTime);
		dest.writeStringList(this.tags);
		dest.writeStringList(this.picList);
		dest.writeString(this.picUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = new Parcelable.Creator<InfoModuleCommonDetailDataItemList>() {
		@Override
		public InfoModuleCommonDetailDataItemList createFromParcel(Parcel source) {
			return new InfoModuleCommonDetailDataItemList(source);
		}

		@Override
		public InfoModuleCommonDetailDataItemList[] newArray(int size) {
			return new InfoModuleCommonDetailDataItemList[size];
		}
	};
}
