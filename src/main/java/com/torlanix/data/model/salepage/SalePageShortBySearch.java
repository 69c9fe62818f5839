/*
 * Summary of a sale page as returned by search, carrying an Id instead of SalePageId plus extra
 * flags and a WebSiteDefSet string. Without annotations, Gson maps JSON keys to fields by their
 * exact names. writeToParcel and the protected Parcel constructor must use the same field order,
 * which here ends with Tags and then IsSoldOut.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SalePageShortBySearch implements Parcelable {

    public static final Creator<SalePageShortBySearch>CREATOR = new Creator<SalePageShortBySearch>() {

        public final SalePageShortBySearch createFromParcel(Parcel parcel) {
            return new SalePageShortBySearch(parcel);
        }

        public final SalePageShortBySearch[] newArray(int i) {
            return new SalePageShortBySearch[i];
        }
    };
    public int ShopId;
    /**
     * Holds the page id under the plain JSON key Id; this class has no alternate key mapping.
     */
    public int Id;
    public String Title;
    public String SubTitle;
    public double Price;
    public boolean IsFav;
    public String SellingStartDateTime;
    public int Sort;
    public int PV;
    public String PicUrl;
    public String[] PicList;
    public double SuggestPrice;
    public int ImageCount;
    public boolean IsFreeFee;
    public boolean IsHasStoreDelivery;
    public boolean IsHasLowTemperature;
    public boolean IsHasPromotion;
    public boolean IsInstallment;
    public boolean IsZeroInstallmentRate;
    /**
     * Kept as one raw string; nothing here splits or parses it.
     */
    public String WebSiteDefSet;
    public ArrayList<SalePageTag> Tags;
    public boolean IsSoldOut;

    public SalePageShortBySearch () {
    }

    public int describeContents () {
        return 0;
    }

    /**
     * Fields are written in declaration order, and the constructor below must read them in that
     * same order.
     */
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeDouble(this.Price);
        dest.writeByte(this.IsFav ? (byte)1 : 0);
        dest.writeString(this.SellingStartDateTime);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.PicUrl);
        dest.writeStringArray(this.PicList);
        dest.writeDouble(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte)1 : 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte)1 : 0);
        dest.writeByte(this.IsHasLowTemperature ? (byte)1 : 0);
        dest.writeByte(this.IsHasPromotion ? (byte)1 : 0);
        // Each flag takes one byte, 1 or 0; the six flags from IsFreeFee to IsZeroInstallmentRate
        // must stay in this order on both sides.
        dest.writeByte(this.IsInstallment ? (byte)1 : 0);
        dest.writeByte(this.IsZeroInstallmentRate ? (byte)1 : 0);
        dest.writeString(this.WebSiteDefSet);
        dest.writeTypedList(this.Tags);
        // IsSoldOut follows the tag list, so the reader must take the whole list before this byte
        // or every value after it shifts.
        dest.writeByte(this.IsSoldOut ? (byte)1 : 0);
    }

    /**
     * Rebuilds an instance from a Parcel; each read mirrors the write at the same position.
     */
    protected SalePageShortBySearch (Parcel in) {
        this.ShopId = in.readInt();
        this.Id = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = in.readDouble();
        this.IsFav = in.readByte() != 0;
        this.SellingStartDateTime = in.readString();
        this.Sort = in.readInt();
        this.PV = in.readInt();
        this.PicUrl = in.readString();
        this.PicList = in.createStringArray();
        this.SuggestPrice = in.readDouble();
        this.ImageCount = in.readInt();
        this.IsFreeFee = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsHasLowTemperature = in.readByte() != 0;
        this.IsHasPromotion = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        this.IsZeroInstallmentRate = in.readByte() != 0;
        this.WebSiteDefSet = in.readString();
        // Tags are rebuilt through SalePageTag.CREATOR and may be null if null was written.
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
        this.IsSoldOut = in.readByte() != 0;
    }
}
