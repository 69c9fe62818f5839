/*
 * Holds a sale page's current price range and status: Gson fills it from JSON keys named by
 * @SerializedName, and Android passes it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same order: the six BigDecimal prices, then the
 * SkuPrice list, then statusDef. Each list element is rebuilt through SkuPrice.CREATOR, so both
 * classes' parcel layouts must stay in step.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class SalePageRealTimeData implements Parcelable {

    /**
     * Shared instance from the no-arg constructor, so every price, the SKU list and statusDef are
     * null and each getter returns null.
     */
    public static final SalePageRealTimeData EMPTY = new SalePageRealTimeData();

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<SalePageRealTimeData>CREATOR = new Creator<SalePageRealTimeData>() {

        public final SalePageRealTimeData createFromParcel(Parcel parcel) {
            return new SalePageRealTimeData(parcel);
        }

        public final SalePageRealTimeData[] newArray(int i) {
            return new SalePageRealTimeData[i];
        }
    };
    @Expose
    @SerializedName("MaxPrice")
    private BigDecimal maxPrice;
    @Expose
    @SerializedName("MaxSuggestPrice")
    private BigDecimal maxSuggestPrice;
    @Expose
    @SerializedName("MinPrice")
    private BigDecimal minPrice;
    @Expose
    @SerializedName("MinSuggestPrice")
    private BigDecimal minSuggestPrice;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("SuggestPrice")
    private BigDecimal suggestPrice;
    @Expose
    @SerializedName("SKUPriceList")
    private List<SkuPrice> skuPriceList;
    @Expose
    @SerializedName("StatusDef")
    private String statusDef;

    public BigDecimal getPrice () {
        return price;
    }

    public BigDecimal getMinPrice () {
        return minPrice;
    }

    public BigDecimal getMaxPrice () {
        return maxPrice;
    }

    public BigDecimal getSuggestPrice () {
        return suggestPrice;
    }

    public BigDecimal getMinSuggestPrice () {
        return minSuggestPrice;
    }

    public BigDecimal getMaxSuggestPrice () {
        return maxSuggestPrice;
    }

    public String getStatusDef () {
        return statusDef;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // writeSerializable keeps the BigDecimal value and scale exactly and accepts null, which
        // readSerializable gives back as null.
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.minPrice);
        dest.writeSerializable(this.maxPrice);
        dest.writeSerializable(this.suggestPrice);
        dest.writeSerializable(this.minSuggestPrice);
        dest.writeSerializable(this.maxSuggestPrice);
        // writeTypedList writes a count and then each SkuPrice; a null list is written as -1, and
        // createTypedArrayList then returns null.
        dest.writeTypedList(this.skuPriceList);
        dest.writeString(this.statusDef);
    }

    public SalePageRealTimeData () {
    }

    protected SalePageRealTimeData (Parcel in) {
        // Each cast matches the write at the same position; reordering one side would put a
        // minimum price into price or break the cast.
        this.price = (BigDecimal)in.readSerializable();
        this.minPrice = (BigDecimal)in.readSerializable();
        this.maxPrice = (BigDecimal)in.readSerializable();
        this.suggestPrice = (BigDecimal)in.readSerializable();
        this.minSuggestPrice = (BigDecimal)in.readSerializable();
        this.maxSuggestPrice = (BigDecimal)in.readSerializable();
        this.skuPriceList = in.createTypedArrayList(SkuPrice.CREATOR);
        this.statusDef = in.readString();
    }
}
