/*
 * Describes one purchasable SKU combination: its ids, visibility flag, property strings, stock,
 * per-order limit and BigDecimal prices, flattened into a Parcel. writeToParcel and the protected
 * Parcel constructor must list fields in the same order. SKUPropertySetWithPic relies on both to
 * handle these base fields before it appends its own.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SKUPropertySet implements Parcelable {

    public int GoodsSKUId;
    public boolean IsShow;
    public String PropertySet;
    public int SaleProductSKUId;
    /**
     * 銷售庫存 = product_sku.InventoryQty
     */
    public int SellingQty;
    /**
     * 限購數量 = goods_sku.LimitedOnceQty
     */
    public int OnceQty;
    public String PropertyNameSet;
    /**
     * 銷售價格 = product_sku.Price
     */
    public BigDecimal Price;
    /**
     * 建議售價 = product_sku.SuggestPrice
     */
    public BigDecimal SuggestPrice;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(GoodsSKUId);
        // IsShow travels as a byte, with true as 1 and false as 0. The constructor maps any
        // non-zero byte back to true.
        dest.writeByte(IsShow ? (byte) 1 : (byte) 0);
        dest.writeString(PropertySet);
        dest.writeInt(SaleProductSKUId);
        dest.writeInt(SellingQty);
        dest.writeInt(OnceQty);
        dest.writeString(PropertyNameSet);
        // BigDecimal is Serializable, so both prices go through Java serialization and are cast
        // back to BigDecimal when read.
        dest.writeSerializable(Price);
        dest.writeSerializable(SuggestPrice);
    }

    public SKUPropertySet() {
    }

    protected SKUPropertySet(Parcel in) {
        GoodsSKUId = in.readInt();
        IsShow = in.readByte() != 0;
        PropertySet = in.readString();
        SaleProductSKUId = in.readInt();
        SellingQty = in.readInt();
        OnceQty = in.readInt();
        PropertyNameSet = in.readString();
        Price = (BigDecimal) in.readSerializable();
        SuggestPrice = (BigDecimal) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SKUPropertySet> CREATOR = new Parcelable.Creator<SKUPropertySet>() {
        @Override
        public SKUPropertySet createFromParcel(Parcel source) {
            return new SKUPropertySet(source);
        }

        @Override
        public SKUPropertySet[] newArray(int size) {
            return new SKUPropertySet[size];
        }
    };
}
