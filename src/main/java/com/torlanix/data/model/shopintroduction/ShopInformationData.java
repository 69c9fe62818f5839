/*
 * Groups three shop-information sections (introduction, shopping notice and customer service)
 * under one object, mapped for Gson from the keys ShopIntroduceData, ShopShoppingNoticeData and
 * ShopCustomerServiceData. Each section is its own Parcelable type. Parceling nests each one with
 * writeParcelable, so each section writes its own fields and the reader finds the matching class
 * from the name stored in the parcel.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInformationData implements Parcelable {

    /**
     * see  {@link ShopIntroduceData}
     */
    public ShopIntroduceData getShopIntroduceData() {
        return shopIntroduceData;
    }

    @Expose
    @SerializedName("ShopIntroduceData")
    private ShopIntroduceData shopIntroduceData;

    /**
     * see {@link ShopShoppingNoticeData}
     */
    @Expose
    @SerializedName("ShopShoppingNoticeData")
    private ShopShoppingNoticeData shopShoppingNoticeData;

    public ShopShoppingNoticeData getShopShoppingNoticeData() {
        return shopShoppingNoticeData;
    }

    /**
     * see {@link ShopCustomerServiceData}
     */
    @Expose
    @SerializedName("ShopCustomerServiceData")
    private ShopCustomerServiceData shopCustomerServiceData;

    public ShopCustomerServiceData getShopCustomerServiceData() {
        return shopCustomerServiceData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sections are written in the order introduction, shopping notice, customer service, and
        // the constructor reads them in that same order; any section may be null and reads back as
        // null.
        dest.writeParcelable(this.shopIntroduceData, flags);
        dest.writeParcelable(this.shopShoppingNoticeData, flags);
        dest.writeParcelable(this.shopCustomerServiceData, flags);
    }

    public ShopInformationData() {
    }

    protected ShopInformationData(Parcel in) {
        // Each read passes that section's class loader so the class name written by
        // writeParcelable resolves to the right CREATOR.
        this.shopIntroduceData = in.readParcelable(ShopIntroduceData.class.getClassLoader());
        this.shopShoppingNoticeData = in.readParcelable(ShopShoppingNoticeData.class.getClassLoader());
        this.shopCustomerServiceData = in.readParcelable(ShopCustomerServiceData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopInformationData> CREATOR = new Parcelable.Creator<ShopInformationData>() {
        @Override
        public ShopInformationData createFromParcel(Parcel source) {
            return new ShopInformationData(source);
        }

        @Override
        public ShopInformationData[] newArray(int size) {
            return new ShopInformationData[size];
        }
    };
}
