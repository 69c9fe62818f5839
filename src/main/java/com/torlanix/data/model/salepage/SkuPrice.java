/*
 * Price and suggested price for one SKU, filled by Gson from Id, Price and SuggestPrice and
 * parcelled inside SalePageRealTimeData's SKU list. Each field is nullable, and the parcel methods
 * are chosen so that null survives a round trip.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SkuPrice implements Parcelable {

    public static final Creator<SkuPrice> CREATOR = new Creator<SkuPrice>() {

        public final SkuPrice createFromParcel(Parcel parcel) {
            return new SkuPrice(parcel);
        }

        public final SkuPrice[] newArray(int i) {
            return new SkuPrice[i];
        }
    };

    @Expose
    @SerializedName("Id")
    private Long id;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("SuggestPrice")
    private BigDecimal suggestPrice;

    public SkuPrice () {
    }

    public int describeContents () {
        return 0;
    }

    public void writeToParcel (Parcel dest, int flags) {
        // writeValue tags the type before the value, so a null id is written as null and readValue
        // restores it.
        dest.writeValue(this.id);
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.suggestPrice);
    }

    protected SkuPrice (Parcel in) {
        // Long's class loader is passed because readValue needs one to rebuild the value; for a
        // Long this is the boot loader.
        this.id = (Long)in.readValue(Long.class.getClassLoader());
        // Read order matches the write order: id, price, suggestPrice.
        this.price = (BigDecimal)in.readSerializable();
        this.suggestPrice = (BigDecimal)in.readSerializable();
    }
}
