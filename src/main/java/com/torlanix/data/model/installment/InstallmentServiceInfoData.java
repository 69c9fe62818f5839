/*
 * Wraps one InstallmentShopServiceInfoEntity so it can travel in a Parcel, and hands both
 * directions to that entity. writeToParcel forwards to the entity's own writeToParcel, and the
 * private constructor rebuilds the entity through its CREATOR, so the parcel holds only the
 * entity's bytes, with no marker or class name.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallmentServiceInfoData implements Parcelable {
    public InstallmentShopServiceInfoEntity ShopServiceInfoEntity;

    public static final Parcelable.Creator<InstallmentServiceInfoData> CREATOR = new Parcelable.Creator<InstallmentServiceInfoData>() {
        public final InstallmentServiceInfoData createFromParcel(Parcel source) {
            return new InstallmentServiceInfoData(source);
        }

        public final InstallmentServiceInfoData[] newArray(int size) {
            return new InstallmentServiceInfoData[size];
        }
    };

    /**
     * ShopServiceInfoEntity must be set before this runs; a null field throws NullPointerException
     * here, because no null marker is written that could record it as absent.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        this.ShopServiceInfoEntity.writeToParcel(dest, flags);
    }

    public final int describeContents() {
        return 0;
    }

    public InstallmentServiceInfoData() {
    }

    private InstallmentServiceInfoData(Parcel in) {
        ShopServiceInfoEntity = InstallmentShopServiceInfoEntity.CREATOR.createFromParcel(in);
    }
}
