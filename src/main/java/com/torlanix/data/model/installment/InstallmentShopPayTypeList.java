/*
 * Holds one shop payment type, with an enabled flag and two type strings, and moves it through a
 * Parcel. writeToParcel and the private Parcel constructor handle the five public fields in one
 * fixed order, so a change on one side must be made on the other as well.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallmentShopPayTypeList implements Parcelable {
    public boolean IsEnabled;

    public String TypeDef;

    public String TypeDefDesc;

    public int Id;

    public int ShopId;

    public static final Parcelable.Creator<InstallmentShopPayTypeList> CREATOR = new Parcelable.Creator<InstallmentShopPayTypeList>() {
        public final InstallmentShopPayTypeList createFromParcel(Parcel source) {
            return new InstallmentShopPayTypeList(source);
        }

        public final InstallmentShopPayTypeList[] newArray(int size) {
            return new InstallmentShopPayTypeList[size];
        }
    };

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IsEnabled ? 1 : 0);
        dest.writeString(this.TypeDef);
        dest.writeString(this.TypeDefDesc);
        dest.writeInt(this.Id);
        dest.writeInt(this.ShopId);
    }

    public final int describeContents() {
        return 0;
    }

    public InstallmentShopPayTypeList() {
    }

    private InstallmentShopPayTypeList(Parcel in) {
        // Only 1 reads back as true; writeToParcel emits 1 or 0, so the flag survives a round trip
        // unchanged.
        this.IsEnabled = in.readInt() == 1;
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
        this.Id = in.readInt();
        this.ShopId = in.readInt();
    }
}
