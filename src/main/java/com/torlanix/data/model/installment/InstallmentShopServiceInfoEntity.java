/*
 * Groups a shop's payment types, installment options and shipping types into three lists and moves
 * them through a Parcel. Each list is written with writeTypedList, which records the element count
 * and then each element's own writeToParcel output. Each list is read back with
 * createTypedArrayList and that element type's CREATOR. The order is the same in both directions:
 * payment, then installment, then shipping.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class InstallmentShopServiceInfoEntity implements Parcelable {


    /* ShopPayTypeList */
    public ArrayList<InstallmentShopPayTypeList> ShopPayTypeList;

    /* ShopInstallmentList */
    public ArrayList<InstallmentShopInstallmentList> ShopInstallmentList;

    /* ShopShippingTypeList */
    public ArrayList<InstallmentShopShippingTypeList> ShopShippingTypeList;


    public static final Parcelable.Creator<InstallmentShopServiceInfoEntity> CREATOR = new Parcelable.Creator<InstallmentShopServiceInfoEntity>() {
        public final InstallmentShopServiceInfoEntity createFromParcel(Parcel source) {
            return new InstallmentShopServiceInfoEntity(source);
        }

        public final InstallmentShopServiceInfoEntity[] newArray(int size) {
            return new InstallmentShopServiceInfoEntity[size];
        }
    };

    /**
     * A null list is written as a -1 count and comes back as null, not as an empty list.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        /* ShopPayTypeList */
        dest.writeTypedList(this.ShopPayTypeList);

        /* ShopInstallmentList */
        dest.writeTypedList(this.ShopInstallmentList);

        /* ShopShippingTypeList */
        dest.writeTypedList(this.ShopShippingTypeList);
    }

    public final int describeContents() {
        return 0;
    }

    public InstallmentShopServiceInfoEntity() {
    }

    /**
     * Swapping two of these reads would hand one element type's bytes to another type's CREATOR
     * and misread every field after that point.
     */
    private InstallmentShopServiceInfoEntity(Parcel in) {
        /* ShopPayTypeList */
        ShopPayTypeList = in.createTypedArrayList(InstallmentShopPayTypeList.CREATOR);

        /* ShopInstallmentList */
        ShopInstallmentList = in.createTypedArrayList(InstallmentShopInstallmentList.CREATOR);

        /* ShopShippingTypeList */
        ShopShippingTypeList = in.createTypedArrayList(InstallmentShopShippingTypeList.CREATOR);
    }
}
