/*
 * Describes one sale item in a video detail: ids, titles, prices, sort order, selling start time,
 * tags and picture links. Gson reads it from JSON and it is copied between components as a
 * Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, using readValue for every boxed number so nulls are kept.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleVideoDetailItemList implements Parcelable {

    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;
    @Expose
    @SerializedName("SubTitle")
    private String subTitle;
    @Expose
    @SerializedName("Title")
    private String title;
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
    /**
     * Both string lists start empty, so a missing JSON key leaves them empty rather than null.
     */
    @Expose
    @SerializedName("Tags")
    private List<String> tags = new ArrayList<>();
    @Expose
    @SerializedName("PicList")
    private List<String> picList = new ArrayList<>();
    @Expose
    @SerializedName("PicUrl")
    private String picUrl;

    public static final Parcelable.Creator<InfoModuleVideoDetailItemList> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailItemList>() {
        @Override
        public final InfoModuleVideoDetailItemList createFromParcel(android.os.Parcel parcel) {
            return new InfoModuleVideoDetailItemList(parcel);
        }

        @Override
        public final InfoModuleVideoDetailItemList[] newArray(int size) {
            return new InfoModuleVideoDetailItemList[size];
        }
    };

    public InfoModuleVideoDetailItemList() {
    }

    protected InfoModuleVideoDetailItemList(Parcel in) {
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        // Prices are boxed Doubles read with readValue, so a null written by writeValue comes back
        // null. For example, a null suggestPrice with a price of 99.0 round-trips as null and
        // 99.0.
        this.suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list. Unlike
        // the item list in the data class, these fields can come back null after unparceling.
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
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
        // Each string list is written as a count followed by its strings, at the same position
        // where the constructor reads it.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.picList);
        dest.writeString(this.picUrl);
    }
}
