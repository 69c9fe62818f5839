/*
 * Holds one item entry and copies it through an Android Parcel field by field, so it can travel in
 * an Intent or Bundle and be rebuilt by CREATOR. The private Parcel constructor reads values in
 * exactly the order writeToParcel writes them. Adding, removing or reordering a field in one
 * method without the other shifts every later read onto the wrong value.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PhpInfomoduleItemElement extends AbstractBaseModel
		implements Parcelable {

	public String image_url;

	public int ShopId;
	public String item_id;
	public int SalePageId;
	public String Title;
	public String SubTitle;
	public double SuggestPrice;
	public double Price;
	public String PicUrl;
	public ArrayList<String> Tags;
	public String SellingStartDateTime;
	public int Sort;
	/**
	 * title and price are separate fields from Title and Price, because Java names are
	 * case-sensitive. Each of the two pairs is written and read on its own.
	 */
	public String title;
	public double price;
	public ArrayList<String> PicList;

	public PhpInfomoduleItemElement() {
	}

	private PhpInfomoduleItemElement(Parcel in) {
		image_url = in.readString();
		item_id = in.readString();
		title = in.readString();
		price = in.readDouble();
		PicList = in.createStringArrayList();
		PicUrl = in.readString();
		Price = in.readDouble();
		SalePageId = in.readInt();
		SellingStartDateTime = in.readString();
		ShopId = in.readInt();
		Sort = in.readInt();
		SubTitle = in.readString();
		SuggestPrice = in.readDouble();
		Tags = in.createStringArrayList();
		Title = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(image_url);
		out.writeString(item_id);
		out.writeString(title);
		out.writeDouble(price);
		out.writeStringList(PicList);
		out.writeString(PicUrl);
		out.writeDouble(Price);
		out.writeInt(SalePageId);
		out.writeString(SellingStartDateTime);
		out.writeInt(ShopId);
		out.writeInt(Sort);
		out.writeString(SubTitle);
		out.writeDouble(SuggestPrice);
		out.writeStringList(Tags);
		out.writeString(Title);
	}

    public static final Parcelable.Creator<PhpInfomoduleItemElement> CREATOR = new Parcelable.Creator<PhpInfomoduleItemElement>() {
        public PhpInfomoduleItemElement createFromParcel(Parcel in) {
            return new PhpInfomoduleItemElement(in);
        }

        public PhpInfomoduleItemElement[] newArray(int size) {
            return new PhpInfomoduleItemElement[size];
        }
    };

}
