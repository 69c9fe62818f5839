/*
 * Holds one sale ranking entry and carries it across Parcels field by field. The entry has two
 * long ids, a period string, rank, shop and quantity ints, a title and picture string, two prices
 * and a source string, plus an isFav flag. writeToParcel and the private Parcel constructor must
 * keep the same field sequence, because a Parcel stores no field names.
 */
package com.torlanix.data.model.ranking;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaleRankingData implements Parcelable {
    public long HotSaleRanking_Id;
    public long HotSaleRanking_SalePageId;
    public String HotSaleRanking_PeriodDef;
    public int HotSaleRanking_Rank;
    public int HotSaleRanking_ShopId;
    public int HotSaleRanking_TotalSaleQty;
    public String HotSaleRanking_SalePageTitle;
    public String HotSaleRanking_PicUrl;
    public double HotSaleRanking_Price;
    public double HotSaleRanking_SuggestPrice;
    public String HotSaleRanking_Source;
    public boolean isFav;

    public SaleRankingData() { }

    /**
     * Reads in exactly the order writeToParcel writes: two longs, a string, three ints, two
     * strings, two doubles, a string, then the flag. Moving or dropping one read shifts every
     * later field onto the wrong bytes.
     */
    private SaleRankingData(Parcel in) {
        HotSaleRanking_Id = in.readLong();
        HotSaleRanking_SalePageId = in.readLong();
        HotSaleRanking_PeriodDef = in.readString();
        HotSaleRanking_Rank = in.readInt();
        HotSaleRanking_ShopId = in.readInt();
        HotSaleRanking_TotalSaleQty = in.readInt();
        HotSaleRanking_SalePageTitle = in.readString();
        HotSaleRanking_PicUrl = in.readString();
        HotSaleRanking_Price = in.readDouble();
        HotSaleRanking_SuggestPrice = in.readDouble();
        HotSaleRanking_Source = in.readString();
        // The flag travels as an int. writeToParcel only writes 1 or 0, and any value other than 1
        // reads back as false.
        isFav = in.readInt() == 1;
    }

    public static final Creator<SaleRankingData> CREATOR = new Creator<SaleRankingData>() {
        @Override
        public SaleRankingData createFromParcel(Parcel in) {
            return new SaleRankingData(in);
        }

        @Override
        public SaleRankingData[] newArray(int size) {
            return new SaleRankingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(HotSaleRanking_Id);
        dest.writeLong(HotSaleRanking_SalePageId);
        dest.writeString(HotSaleRanking_PeriodDef);
        dest.writeInt(HotSaleRanking_Rank);
        dest.writeInt(HotSaleRanking_ShopId);
        dest.writeInt(HotSaleRanking_TotalSaleQty);
        dest.writeString(HotSaleRanking_SalePageTitle);
        dest.writeString(HotSaleRanking_PicUrl);
        dest.writeDouble(HotSaleRanking_Price);
        dest.writeDouble(HotSaleRanking_SuggestPrice);
        dest.writeString(HotSaleRanking_Source);
        dest.writeInt(isFav ? 1 : 0);
    }
}
