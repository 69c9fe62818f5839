/*
 * Represents one delivery option, which Gson fills from JSON and which can pass through a Parcel.
 * It holds an id, a fee type and its description, a fee, an over-price amount, a type name, a
 * shipping profile and temperature type, a lowest-fee flag, a selected flag and a total fee. The
 * selected flag is the one value callers can change after the object is built. That change is kept
 * across parcelling because writeToParcel writes the current value.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryTypeList implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer Id;

    @Expose
    @SerializedName("FeeTypeDef")
    private String FeeTypeDef;

    @Expose
    @SerializedName("FeeTypeDefDesc")
    private String FeeTypeDefDesc;

    /**
     * Fee and OverPrice are Double while TotalFee is Integer. Using them together in arithmetic
     * needs a null check before unboxing.
     */
    @Expose
    @SerializedName("Fee")
    private Double Fee;

    @Expose
    @SerializedName("OverPrice")
    private Double OverPrice;

    @Expose
    @SerializedName("TypeName")
    private String TypeName;

    @Expose
    @SerializedName("IsReachFreeFee")
    private Boolean IsReachFreeFee;

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String ShippingProfileTypeDef;

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String TemperatureTypeDef;

    @Expose
    @SerializedName("IsLowestFee")
    private Boolean IsLowestFee;

    @Expose
    @SerializedName("IsSelected")
    private Boolean IsSelected;

    @Expose
    @SerializedName("TotalFee")
    private Integer TotalFee;

    public DeliveryTypeList() {
    }

    public Integer getId() {

        return this.Id;
    }

    public String getFeeTypeDef() {

        return this.FeeTypeDef;
    }

    public Double getFee() {

        return this.Fee;
    }

    public Double getOverPrice() {

        return this.OverPrice;
    }

    public String getTypeName() {

        return this.TypeName;
    }

    public Boolean getIsReachFreeFee() {

        return this.IsReachFreeFee;
    }

    public String getShippingProfileTypeDef() {

        return this.ShippingProfileTypeDef;
    }

    public String getTemperatureTypeDef() {

        return this.TemperatureTypeDef;
    }

    public Boolean getIsSelected() {

        return this.IsSelected;
    }

    /**
     * Null is accepted here and is written and read back as null. A three-state selection of true,
     * false or unset therefore survives parcelling.
     */
    public void setIsSelected(Boolean isSelected) {
        this.IsSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings use writeString, while boxed numbers and flags use writeValue. The read side
        // must call the matching method at each position, because readString on a slot written by
        // writeValue would misread the rest of the stream.
        parcel.writeValue(this.Id);
        parcel.writeString(this.FeeTypeDef);
        parcel.writeString(this.FeeTypeDefDesc);
        parcel.writeValue(this.Fee);
        parcel.writeValue(this.OverPrice);
        parcel.writeString(this.TypeName);
        parcel.writeValue(this.IsReachFreeFee);
        parcel.writeString(this.ShippingProfileTypeDef);
        parcel.writeString(this.TemperatureTypeDef);
        parcel.writeValue(this.IsLowestFee);
        parcel.writeValue(this.IsSelected);
        parcel.writeValue(this.TotalFee);
    }

    protected DeliveryTypeList(Parcel in) {
        this.Id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.FeeTypeDef = in.readString();
        this.FeeTypeDefDesc = in.readString();
        this.Fee = (Double) in.readValue(Double.class.getClassLoader());
        this.OverPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.TypeName = in.readString();
        this.IsReachFreeFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ShippingProfileTypeDef = in.readString();
        this.TemperatureTypeDef = in.readString();
        this.IsLowestFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.IsSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // TotalFee is read last because it is written last. A new field must be added on both
        // sides at the same spot.
        this.TotalFee = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeliveryTypeList> CREATOR = new Parcelable.Creator<DeliveryTypeList>() {
        @Override
        public DeliveryTypeList createFromParcel(Parcel source) {
            return new DeliveryTypeList(source);
        }

        @Override
        public DeliveryTypeList[] newArray(int size) {
            return new DeliveryTypeList[size];
        }
    };
}
