/*
 * Describes a supplier store record with a numeric id plus distributor, merchant master, store and
 * temperature-type codes, and serialises it to a Parcel. The write order is Id, DistributorDef,
 * MasterCode, StoreSlaveCode, TemperatureTypeDef, which differs from the declaration order. The
 * private Parcel constructor reads in that same write order, and CREATOR is the only outside path
 * to it.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartSupplierStoreProfile implements Parcelable {

    /**
     * 商家中心店家代碼
     */
    public String MasterCode;
    /**
     * 篩選配送用 guid <see cref="SaleProductTemperatureType"/>
     */
    public String TemperatureTypeDef;
    /**
     * 商品供應商店別資訊檔 ID
     */
    public int Id;
    /**
     * 供應商代碼
     */
    public String DistributorDef;
    /**
     * 店別代碼
     */
    public String StoreSlaveCode;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only Id is an int; the four codes are strings that may be null and stay null after a
        // round trip.
        dest.writeInt(this.Id);
        dest.writeString(this.DistributorDef);
        dest.writeString(this.MasterCode);
        dest.writeString(this.StoreSlaveCode);
        dest.writeString(this.TemperatureTypeDef);
    }

    public ShoppingCartSupplierStoreProfile() {
    }

    private ShoppingCartSupplierStoreProfile(Parcel in) {
        this.Id = in.readInt();
        this.DistributorDef = in.readString();
        this.MasterCode = in.readString();
        this.StoreSlaveCode = in.readString();
        this.TemperatureTypeDef = in.readString();
    }

    public static final Creator<ShoppingCartSupplierStoreProfile> CREATOR = new Creator<ShoppingCartSupplierStoreProfile>() {
        @Override
        public ShoppingCartSupplierStoreProfile createFromParcel(Parcel source) {
            return new ShoppingCartSupplierStoreProfile(source);
        }

        @Override
        public ShoppingCartSupplierStoreProfile[] newArray(int size) {
            return new ShoppingCartSupplierStoreProfile[size];
        }
    };

    @Override
    public int describeContents() { return 0; }
}
