/*
 * Holds one shop shipping option and moves it through a Parcel; it has fee fields, supplier and
 * shop ids, and enabled and default flags. writeToParcel and the private Parcel constructor handle
 * the twelve public fields in one fixed order. A field added or moved on one side must be matched
 * on the other, or every later value is read from the wrong bytes.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallmentShopShippingTypeList implements Parcelable {

    /* ShopShippingTypeList */
    public int Id;

    public String FeeTypeDef;

    public String FeeTypeDefDesc;
    public int OverPrice;
    public String TypeName;
    public String TypeDef;
    public int Fee;
    public int SupplierId;
    public int ShopId;
    public boolean IsEnabled;
    public boolean IsDefault;
    public String DisplayString;


    /* ShopShippingTypeList Parcel */
    public final static Creator<InstallmentShopShippingTypeList> CREATOR = new Creator<InstallmentShopShippingTypeList>() {
        @Override
        public InstallmentShopShippingTypeList createFromParcel(Parcel in) {
            return new InstallmentShopShippingTypeList(in);
        }

        @Override
        public InstallmentShopShippingTypeList[] newArray(int size) {
            return new InstallmentShopShippingTypeList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Strings and ints alternate in this sequence; reading an int where a string was written
        // misaligns every field that follows.
        out.writeInt(this.Id);
        out.writeString(this.FeeTypeDef);
        out.writeString(this.FeeTypeDefDesc);
        out.writeInt(this.OverPrice);
        out.writeString(this.TypeName);
        out.writeString(this.TypeDef);
        out.writeInt(this.Fee);
        out.writeInt(this.SupplierId);
        out.writeInt(this.ShopId);
        // The two flags go out as separate ints, IsEnabled first, and the constructor reads them
        // in that order, so swapping these lines swaps the flags after a round trip.
        out.writeInt(this.IsEnabled ? 1 : 0);
        out.writeInt(this.IsDefault ? 1 : 0);
        out.writeString(this.DisplayString);
    }


    /* ShopShippingTypeList De Parcel */
    public InstallmentShopShippingTypeList() {
    }

    private InstallmentShopShippingTypeList(Parcel in) {
        this.Id = in.readInt();
        this.FeeTypeDef = in.readString();
        this.FeeTypeDefDesc = in.readString();
        this.OverPrice = in.readInt();
        this.TypeName = in.readString();
        this.TypeDef = in.readString();
        this.Fee = in.readInt();
        this.SupplierId = in.readInt();
        this.ShopId = in.readInt();
        // Only 1 maps to true, so flags written as 1 and 0 come back as true and false.
        this.IsEnabled = in.readInt() == 1;
        this.IsDefault = in.readInt() == 1;
        this.DisplayString = in.readString();
    }
}
