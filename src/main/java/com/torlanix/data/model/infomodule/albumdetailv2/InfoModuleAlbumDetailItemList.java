/*
 * Describes one sale item: page and shop ids, titles, suggested and actual price, sort position,
 * selling start time, tags and picture URLs. Gson populates the fields from the JSON keys in the
 * annotations. writeToParcel and the Parcel constructor move all eleven fields through a Parcel in
 * one fixed order.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailItemList implements Parcelable {
	@Expose
	@SerializedName("SalePageId")
	private Integer salePageId;
	@Expose
	@SerializedName("SubTitle")
	private String subTitle;
    @Expose
    @SerializedName("Title")
    private String title;
	/**
	 * Prices are boxed Double, so a key absent from the JSON leaves the field null instead of 0.0.
	 */
	@Expose
	@SerializedName("SuggestPrice")
	private Double suggestPrice;
	@Expose
	@SerializedName("Price")
	private Double price;
	@Expose
	@SerializedName("Sort")
	private Integer sort;
	@Expose
	@SerializedName("ShopId")
	private Integer shopId;
	@Expose
	@SerializedName("SellingStartDateTime")
	private String sellingStartDateTime;
    @Expose
    @SerializedName("Tags")
    private List<String> tags = new ArrayList<String>();
    @Expose
    @SerializedName("PicList")
    private List<String> picList = new ArrayList<String>();
    @Expose
    @SerializedName("PicUrl")
    private String picUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.salePageId);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
        // writeValue tags each boxed number with its type, and the reader casts readValue's result
        // back to Double or Integer. If price and sort were swapped on one side only, a Double
        // would be cast to Integer and the read would throw.
        dest.writeValue(this.suggestPrice);
        dest.writeValue(this.price);
        dest.writeValue(this.sort);
        dest.writeValue(this.shopId);
        dest.writeString(this.sellingStartDateTime);
        dest.writeStringList(this.tags);
        dest.writeStringList(this.picList);
        dest.writeString(this.picUrl);
    }

    public InfoModuleAlbumDetailItemList() {
    }

    protected InfoModuleAlbumDetailItemList(Parcel in) {
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        this.suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        // Each tag and picture list comes back as a new ArrayList, replacing the empty list from
        // the field initializer. It comes back null if null was written.
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }

    /**
     * The framework finds this field by its exact name CREATOR when unparceling this class.
     */
    public static final Parcelable.Creator<InfoModuleAlbumDetailItemList> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailItemList>() {
        public final InfoModuleAlbumDetailItemList createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetailItemList(source);
        }

        public final InfoModuleAlbumDetailItemList[] newArray(int size) {
            return new InfoModuleAlbumDetailItemList[size];
        }
    };
}
