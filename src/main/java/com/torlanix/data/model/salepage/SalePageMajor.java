/*
 * Holds the main sale page details: title, price, SKU groups, shipping type and description,
 * shipping dates and waiting days, product id, temperature type and package dimensions.
 * writeToParcel and the private Parcel constructor share one fixed field order. SKU groups go as a
 * typed list of SKUData, and the two TorlanixDate values go as Parcelables.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

public final class SalePageMajor implements Parcelable {

    public String Title;

    public Double Price;

    public ArrayList<SKUData> SKUList;


    public int ShippingTypeDef;

    public String ShippingTypeDefDesc;

    public TorlanixDate ShippingDate;

    // 平日付款出貨天數，(可能是整數或小數,正常情況付款時間是下午五點可能是0.4天變成付款隔天下午兩點)
    public String ShippingWaitingDays;

    public int SaleProductId;

    // 預計出貨日
    public TorlanixDate ShippingEndDate;

    // 溫層
    public String TemperatureTypeDef;

    // 長
    public int Length;

    // 寬
    public int Width;

    // 高
    public int Height;

    // 體積重
    public int Weight;

    public SalePageMajor() {
    }

    private SalePageMajor(Parcel in) {
        Title = in.readString();
        // readDouble returns a primitive, which is boxed into the Double field.
        Price = in.readDouble();
        // Each SKUData in SKUList carries its own nested SKUProperty list, all written into this
        // same Parcel.
        SKUList = in.createTypedArrayList(SKUData.CREATOR);
        ShippingTypeDef = in.readInt();
        ShippingTypeDefDesc = in.readString();
        // The class loader of TorlanixDate is needed to instantiate it; writeParcelable stores the
        // class name, so null is allowed.
        ShippingDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        ShippingWaitingDays = in.readString();
        SaleProductId = in.readInt();
        ShippingEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        TemperatureTypeDef = in.readString();
        Length = in.readInt();
        Width = in.readInt();
        Height = in.readInt();
        Weight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeDouble(Price);
        dest.writeTypedList(SKUList);
        dest.writeInt(ShippingTypeDef);
        dest.writeString(ShippingTypeDefDesc);
        dest.writeParcelable(ShippingDate, 0);
        dest.writeString(ShippingWaitingDays);
        dest.writeInt(SaleProductId);
        dest.writeParcelable(ShippingEndDate, 0);
        dest.writeString(TemperatureTypeDef);
        // Length, Width, Height and Weight are the last four ints, read back in the same order. A
        // new field added after them keeps the earlier layout intact, as long as the constructor
        // adds its read at the same place.
        dest.writeInt(Length);
        dest.writeInt(Width);
        dest.writeInt(Height);
        dest.writeInt(Weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageMajor> CREATOR = new Parcelable.Creator<SalePageMajor>() {
        @Override
        public SalePageMajor createFromParcel(Parcel in) {
            return new SalePageMajor(in);
        }

        @Override
        public SalePageMajor[] newArray(int size) {
            return new SalePageMajor[size];
        }
    };
}
