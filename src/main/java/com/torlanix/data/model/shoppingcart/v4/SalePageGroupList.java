/*
 * Holds a list of sale pages together with a temperature type string and group totals for payment,
 * quantity, price and fee, as parsed from JSON by Gson through the @SerializedName keys. It is
 * parcelable, so a group and its nested SalePageList items can be passed between Android
 * components. writeToParcel and the parcel constructor must keep the same six-field order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalePageGroupList implements Parcelable {

    /**
     * A fresh group has an empty page list; the type string and all totals stay null.
     */
    public SalePageGroupList() {
        this.SalePageList = new ArrayList<>();
    }

    public String getTemperatureTypeDef() {
        return TemperatureTypeDef;
    }

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String TemperatureTypeDef;

    public List<SalePageList> getSalePageList() {
        return SalePageList;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    @Expose
    @SerializedName("SalePageList")
    private List<SalePageList> SalePageList;
    @Expose
    @SerializedName("TotalPayment")
    private Double TotalPayment;
    @Expose
    @SerializedName("TotalQty")
    private Integer TotalQty;
    @Expose
    @SerializedName("TotalPrice")
    private Double TotalPrice;
    @Expose
    @SerializedName("TotalFee")
    private Double TotalFee;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TemperatureTypeDef);
        // writeList stores each SalePageList with its class name, so reading it back needs a class
        // loader that can find that class.
        dest.writeList(SalePageList);
        dest.writeValue(TotalPayment);
        dest.writeValue(TotalQty);
        dest.writeValue(TotalPrice);
        dest.writeValue(TotalFee);

    }

    protected SalePageGroupList(Parcel in) {
        TemperatureTypeDef = in.readString();
        SalePageList = new ArrayList<>();
        // The list is created before readList because readList appends into the list it is given;
        // a null list written out still leaves an empty list here.
        in.readList(SalePageList, SalePageList.class.getClassLoader());
        // readValue rebuilds each boxed number from the type tag that writeValue stored, so a
        // Double stays a Double and a null total comes back as null.
        TotalPayment = (Double) in.readValue(Integer.class.getClassLoader());
        TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        TotalPrice = (Double) in.readValue(Integer.class.getClassLoader());
        TotalFee = (Double) in.readValue(Integer.class.getClassLoader());

    }

    public static final Creator<SalePageGroupList> CREATOR = new Creator<SalePageGroupList>() {
        @Override
        public SalePageGroupList createFromParcel(Parcel in) {
            return new SalePageGroupList(in);
        }

        @Override
        public SalePageGroupList[] newArray(int size) {
            return new SalePageGroupList[size];
        }
    };
}
