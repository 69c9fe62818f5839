/*
 * Groups pay types under one display entry with a name, a statistics type value, an installment
 * option, a recommendation flag and a list of PayTypeList items. Gson fills it from JSON. The
 * Parcel methods copy it in this order: name, statistics type, installment, flag, list.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;
import java.util.List;

public class DisplayPayTypeList implements Parcelable {

    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;

    @Expose
    @SerializedName("StatisticsTypeDef")
    private String StatisticsTypeDef;

    @Expose
    @SerializedName("InstallmentType")
    private InstallmentShopInstallmentList InstallmentType;

    @Expose
    @SerializedName("IsRecommand")
    private Boolean IsRecommand;

    @Expose
    @SerializedName("PayTypeList")
    private List<PayTypeList> PayTypeList = new ArrayList<>();

    public DisplayPayTypeList() {
    }

    public String getDisplayName() {

        return this.DisplayName;
    }

    public String getStatisticsTypeDef() {

        return this.StatisticsTypeDef;
    }

    public InstallmentShopInstallmentList getInstallmentType() {

        return this.InstallmentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.DisplayName);
        parcel.writeString(this.StatisticsTypeDef);
        // writeParcelable records the class name before the object, so readParcelable can find the
        // right CREATOR through the class loader passed in the constructor. A null installment is
        // written as a null marker and read back as null.
        parcel.writeParcelable(this.InstallmentType, i);
        parcel.writeValue(this.IsRecommand);
        parcel.writeTypedList(this.PayTypeList);
    }

    protected DisplayPayTypeList(Parcel in) {
        this.DisplayName = in.readString();
        this.StatisticsTypeDef = in.readString();
        this.InstallmentType = in.readParcelable(InstallmentShopInstallmentList.class.getClassLoader());
        this.IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The fully qualified name is needed because, inside this class, the field PayTypeList
        // obscures the class of the same name.
        this.PayTypeList = in.createTypedArrayList(com.torlanix.data.model.shoppingcart.v4.PayTypeList.CREATOR);
    }

    public static final Creator<DisplayPayTypeList> CREATOR = new Creator<DisplayPayTypeList>() {
        @Override
        public DisplayPayTypeList createFromParcel(Parcel source) {
            return new DisplayPayTypeList(source);
        }

        @Override
        public DisplayPayTypeList[] newArray(int size) {
            return new DisplayPayTypeList[size];
        }
    };
}
