/*
 * Describes one shipping option for a sale page, with fee data, owning supplier and shop, and
 * enabled or default flags, and carries it through an Android Parcel. The read and write methods
 * must list the thirteen fields in the same order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageShippingType implements Parcelable {

    public static final Creator<SalePageShippingType>CREATOR = new Creator<SalePageShippingType>() {

        public final SalePageShippingType createFromParcel(Parcel parcel) {
            return new SalePageShippingType(parcel);
        }

        public final SalePageShippingType[] newArray(int i) {
            return new SalePageShippingType[i];
        }
    };
    /**
     * Public fields use the same capitalised names as the data they hold, so Gson can map them
     * without annotations.
     */
    public int Id;
    public String FeeTypeDef;
    public String FeeTypeDefDesc;
    public double OverPrice;
    public String TypeName;
    public double Fee;
    public int SupplierId;
    public int ShopId;
    public boolean IsEnabled;
    public boolean IsDefault;
    public String ShippingTypeDef;
    public String DisplayString;
    public String ShippingProfileTypeDef;

    public SalePageShippingType () {
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR.
     */
    private SalePageShippingType (Parcel in) {
        this.Id = in.readInt();
        this.FeeTypeDef = in.readString();
        this.FeeTypeDefDesc = in.readString();
        this.OverPrice = in.readDouble();
        this.TypeName = in.readString();
        this.Fee = in.readDouble();
        this.SupplierId = in.readInt();
        this.ShopId = in.readInt();
        // Booleans travel as ints; only 1 reads back as true, so any other stored value becomes
        // false.
        this.IsEnabled = in.readInt() == 1;
        this.IsDefault = in.readInt() == 1;
        this.ShippingTypeDef = in.readString();
        this.DisplayString = in.readString();
        this.ShippingProfileTypeDef = in.readString();
    }

    public final int describeContents () {
        return 0;
    }

    /**
     * Order here defines the layout the private constructor reads: a new field must be added at
     * the same position in both.
     */
    public final void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.FeeTypeDef);
        dest.writeString(this.FeeTypeDefDesc);
        dest.writeDouble(this.OverPrice);
        dest.writeString(this.TypeName);
        dest.writeDouble(this.Fee);
        dest.writeInt(this.SupplierId);
        dest.writeInt(this.ShopId);
        // Writes 1 or 0 so the constructor's == 1 test recovers the flag.
        dest.writeInt(this.IsEnabled ? 1 : 0);
        dest.writeInt(this.IsDefault ? 1 : 0);
        dest.writeString(this.ShippingTypeDef);
        dest.writeString(this.DisplayString);
        dest.writeString(this.ShippingProfileTypeDef);
    }
}
