/*
 * Holds a shop's about text and its supplier's company name, phone, city, district and address as
 * six strings, mapped from JSON keys for Gson and read by callers only through getters.
 * ShopInformationData nests one instance. Parceling writes the six strings in declaration order,
 * and the Parcel constructor reads them in the same order.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopIntroduceData implements Parcelable {

    /**
     * 關於商店
     */
    @Expose
    @SerializedName("ShopSummary")
    private String shopSummary;

    /**
     * 公司名稱
     */
    @Expose
    @SerializedName("SupplierName")
    private String supplierName;

    /**
     * 自家客服聯絡電話
     */
    @Expose
    @SerializedName("SupplierCompanyPhone")
    private String supplierCompanyPhone;

    /**
     * 公司城市
     */
    @Expose
    @SerializedName("SupplierCompanyCity")
    private String supplierCompanyCity;

    /**
     * 公司區域
     */
    @Expose
    @SerializedName("SupplierCompanyDistrict")
    private String supplierCompanyDistrict;

    /**
     * 公司地址
     */
    @Expose
    @SerializedName("SupplierCompanyAddress")
    private String supplierCompanyAddress;

    /**
     * 關於商店
     */
    public String getShopSummary() {
        return shopSummary;
    }

    /**
     * 公司名稱
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 自家客服聯絡電話
     */
    public String getSupplierCompanyPhone() {
        return supplierCompanyPhone;
    }

    /**
     * 公司城市
     */
    public String getSupplierCompanyCity() {
        return supplierCompanyCity;
    }

    /**
     * 公司區域
     */
    public String getSupplierCompanyDistrict() {
        return supplierCompanyDistrict;
    }

    /**
     * 公司地址
     */
    public String getSupplierCompanyAddress() {
        return supplierCompanyAddress;
    }


    /**
     * Returns 0 because no field holds a file descriptor, and that is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is summary, name, phone, city, district, address. Moving one write without the
        // matching read would put, for example, the city text into the district field.
        dest.writeString(this.shopSummary);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierCompanyPhone);
        dest.writeString(this.supplierCompanyCity);
        dest.writeString(this.supplierCompanyDistrict);
        dest.writeString(this.supplierCompanyAddress);
    }

    /**
     * Gson can create the object through this constructor before setting the private fields; a
     * field stays null when its key is absent from the JSON.
     */
    public ShopIntroduceData() {
    }

    protected ShopIntroduceData(Parcel in) {
        this.shopSummary = in.readString();
        this.supplierName = in.readString();
        this.supplierCompanyPhone = in.readString();
        this.supplierCompanyCity = in.readString();
        this.supplierCompanyDistrict = in.readString();
        this.supplierCompanyAddress = in.readString();
    }

    public static final Parcelable.Creator<ShopIntroduceData> CREATOR = new Parcelable.Creator<ShopIntroduceData>() {
        @Override
        public ShopIntroduceData createFromParcel(Parcel source) {
            return new ShopIntroduceData(source);
        }

        @Override
        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };
}
