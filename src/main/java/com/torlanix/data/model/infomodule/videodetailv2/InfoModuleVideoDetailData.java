/*
 * Carries the body of a video detail response: the id and text fields of a clip, a list of items
 * and an optional shop. Gson fills it from the JSON keys named on each field. The Parcel
 * constructor rebuilds it field by field in the order writeToParcel wrote them, and hands the shop
 * to that class's own Parcelable code.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleVideoDetailData implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Subtitle")
    private String subtitle;
    @Expose
    @SerializedName("ClipLink")
    private String clipLink;
    @Expose
    @SerializedName("PublishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("Introduction")
    private String introduction;
    /**
     * Starts empty so that when Gson builds the object through the no-arg constructor and the JSON
     * has no ItemList key, getItemList returns an empty list rather than null.
     */
    @Expose
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();
    @Expose
    @SerializedName("Shop")
    private InfoModuleVideoDetailShop shop;

    public static final Parcelable.Creator<InfoModuleVideoDetailData> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailData>() {
        @Override
        public final InfoModuleVideoDetailData createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetailData(parcel);
        }

        @Override
        public final InfoModuleVideoDetailData[] newArray(int size) {
            return new InfoModuleVideoDetailData[size];
        }
    };

    public InfoModuleVideoDetailData() {
    }

    protected InfoModuleVideoDetailData(Parcel in) {
        // readValue pairs with writeValue so that a null id survives the round trip, which a
        // readInt and writeInt pair could not carry.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.clipLink = in.readString();
        this.publishedDate = in.readString();
        this.introduction = in.readString();
        // The list is recreated before readList fills it. If writeList was given null it wrote a
        // count of -1, nothing is read, and the object comes back with an empty list instead of
        // null.
        this.itemList = new ArrayList<>();
        in.readList(this.itemList, InfoModuleVideoDetailItemList.class.getClassLoader());
        this.shop = in.readParcelable(InfoModuleVideoDetailShop.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getClipLink() {
        return clipLink;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public InfoModuleVideoDetailShop getShop() {
        return shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.clipLink);
        dest.writeString(this.publishedDate);
        dest.writeString(this.introduction);
        // writeList writes each element through writeValue, so every element must be a type Parcel
        // can write, such as a Parcelable.
        dest.writeList(this.itemList);
        dest.writeParcelable(this.shop, flags);
    }
}
