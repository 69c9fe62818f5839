/*
 * Short summary of a sale page for lists, filled by Gson from named JSON keys and moved between
 * Android components as a Parcelable. The parcel layout starts with ShopId and SalePageId and does
 * not follow the order in which the fields are declared. writeToParcel and the Parcel constructor
 * must therefore stay in step with each other, not with the declarations. Tags are rebuilt through
 * SalePageTag.CREATOR.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalePageShort implements Parcelable {

    public static final Creator<SalePageShort>CREATOR = new Creator<SalePageShort>() {

        public final SalePageShort createFromParcel(Parcel parcel) {
            return new SalePageShort(parcel);
        }

        public final SalePageShort[] newArray(int i) {
            return new SalePageShort[i];
        }
    };
    @SerializedName("IsSoldOut")
    public boolean IsSoldOut;
    @SerializedName("Tags")
    public ArrayList<SalePageTag> Tags;
    @SerializedName("IsInstallment")
    public boolean IsInstallment;
    @SerializedName("IsHasStoreDelivery")
    public boolean IsHasStoreDelivery;
    @SerializedName("IsFreeFee")
    public boolean IsFreeFee;
    @SerializedName("ImageCount")
    public int ImageCount;
    @SerializedName("SuggestPrice")
    public double SuggestPrice;
    @SerializedName("PicList")
    public String[] PicList;
    @SerializedName("PicUrl")
    public String PicUrl;
    /**
     * Gson fills this field from either the key SalePageId or the alternate key Id, so both
     * response shapes map to it.
     */
    @SerializedName(alternate = "Id", value = "SalePageId")
    public int SalePageId;
    @SerializedName("PV")
    public int PV;
    @SerializedName("Sort")
    public int Sort;
    @SerializedName("IsDynamicPic")
    public boolean IsDynamicPic;
    /**
     * Kept as the raw string from JSON; no date parsing takes place here.
     */
    @SerializedName("SellingStartDateTime")
    public String SellingStartDateTime;
    @SerializedName("IsFav")
    public boolean IsFav;
    @SerializedName("Price")
    public double Price;
    @SerializedName("SubTitle")
    public String SubTitle;
    @SerializedName("Title")
    public String Title;
    @SerializedName("ShopId")
    public int ShopId;
    @SerializedName("DynamicPicUrl")
    public String DynamicPicUrl;

    public SalePageShort () {
    }

    /**
     * Reads in the exact order writeToParcel writes; for example, swapping Sort and PV here would
     * silently swap their values, since both are ints.
     */
    protected SalePageShort (Parcel in) {
        this.ShopId = in.readInt();
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = in.readDouble();
        // Booleans travel as single bytes; any non-zero byte reads back as true.
        this.IsFav = in.readByte() != 0;
        this.SellingStartDateTime = in.readString();
        this.IsDynamicPic = in.readByte() != 0;
        this.Sort = in.readInt();
        this.PV = in.readInt();
        this.DynamicPicUrl = in.readString();
        this.PicUrl = in.readString();
        // createStringArray returns null when writeStringArray was given null, so PicList may be
        // null after a round trip.
        this.PicList = in.createStringArray();
        this.SuggestPrice = in.readDouble();
        this.ImageCount = in.readInt();
        this.IsFreeFee = in.readByte() != 0;
        this.IsSoldOut = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        // Last in the layout, matching the final writeTypedList; a null Tags list comes back as
        // null.
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
    }

    public int describeContents () {
        return 0;
    }

    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeDouble(this.Price);
        // The cast makes both branches a byte so writeByte accepts the conditional.
        dest.writeByte(this.IsFav ? (byte)1 : 0);
        dest.writeString(this.SellingStartDateTime);
        dest.writeByte(this.IsDynamicPic ? (byte)1 : 0);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.DynamicPicUrl);
        dest.writeString(this.PicUrl);
        dest.writeStringArray(this.PicList);
        dest.writeDouble(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte)1 : 0);
        dest.writeByte(this.IsSoldOut ? (byte)1 : 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte)1 : 0);
        dest.writeByte(this.IsInstallment ? (byte)1 : 0);
        dest.writeTypedList(this.Tags);
    }
}
