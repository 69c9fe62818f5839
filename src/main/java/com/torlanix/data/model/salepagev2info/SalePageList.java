/*
 * Describes one sale page listed under a promotion: its id, image URL, owning promotion id,
 * ranking update time and rank. Gson maps the JSON keys onto the fields. There are no getters, so
 * the fields are only carried through JSON and the Parcel. Three nullable Integers each take a
 * presence byte in the parcel, and the constructor reads them back in the same order writeToParcel
 * writes them.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

public class SalePageList implements Parcelable
{

    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;
    @Expose
    @SerializedName("SalePageImageUrl")
    private String salePageImageUrl;
    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;
    /**
     * Read through writeValue and readValue, so a null time survives the round trip.
     */
    @Expose
    @SerializedName("PromotionHotSaleRankingUpdatedDateTime")
    private TorlanixDate promotionHotSaleRankingUpdatedDateTime;
    @Expose
    @SerializedName("Rank")
    private Integer rank;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // For a null id only 0x00 is written; otherwise 0x01 and the int are written. A rank of 3
        // becomes 0x01, 3.
        if (this.salePageId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.salePageId);
        }
        // writeString can write null, so the URL needs no presence byte.
        dest.writeString(this.salePageImageUrl);
        if (this.promotionId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.promotionId);
        }
        dest.writeValue(this.promotionHotSaleRankingUpdatedDateTime);
        if (this.rank == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.rank);
        }
    }

    /**
     * Reads id flag and value, URL, promotion id flag and value, date, then rank flag and value.
     * This is the write order, and it must stay aligned.
     */
    protected SalePageList(Parcel in) {
        this.salePageId = ((in.readByte() == 0x00) ? null : in.readInt());
        this.salePageImageUrl = in.readString();
        this.promotionId = ((in.readByte() == 0x00) ? null : in.readInt());
        this.promotionHotSaleRankingUpdatedDateTime = ((TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader()));
        // A byte of 0x00 gives a null rank; any other byte means an int follows.
        this.rank = ((in.readByte() == 0x00) ? null : in.readInt());
    }

    public static final Creator<SalePageList> CREATOR = new Creator<SalePageList>()
    {
        @Override
        public SalePageList createFromParcel(Parcel source)
        {
            return new SalePageList(source);
        }

        @Override
        public SalePageList[] newArray(int size)
        {
            return new SalePageList[size];
        }

    };
}
