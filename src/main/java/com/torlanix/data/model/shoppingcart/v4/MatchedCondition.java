/*
 * Describes one condition record with quantity and price totals, a discount type, price and rate,
 * a reach count, a total payment and an IsMatched flag, all taken from JSON by Gson. The Parcel
 * holds the fields in declaration order. Strings use writeString, and every numeric and boolean
 * field uses writeValue; the Parcel constructor reads them back in that same order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchedCondition implements Parcelable {
    /**
     * All numeric and flag fields are boxed, so a key missing from the JSON stays null. That is
     * why writeValue and readValue with casts are used instead of writeInt or writeByte.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("TypeDef")
    @Expose
    private String typeDef;
    @SerializedName("TotalQty")
    @Expose
    private Integer totalQty;
    @SerializedName("TotalPrice")
    @Expose
    private Integer totalPrice;
    @SerializedName("DiscountTypeDef")
    @Expose
    private String discountTypeDef;
    @SerializedName("DiscountPrice")
    @Expose
    private Integer discountPrice;
    /**
     * This is the only Double among the numeric fields; totals, prices and counts are Integer, and
     * no arithmetic between them happens in this class.
     */
    @SerializedName("DiscountRate")
    @Expose
    private Double discountRate;
    @SerializedName("ReachQtyCount")
    @Expose
    private Integer reachQtyCount;
    @SerializedName("TotalPayment")
    @Expose
    private Integer totalPayment;
    @SerializedName("IsMatched")
    @Expose
    private Boolean isMatched;
    @SerializedName("SalePageTotalQty")
    @Expose
    private Integer salePageTotalQty;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the constructor below. For example, if discountPrice
        // and discountRate were swapped only here, the constructor would cast a Double to Integer
        // and throw ClassCastException.
        dest.writeValue(this.id);
        dest.writeString(this.typeDef);
        dest.writeValue(this.totalQty);
        dest.writeValue(this.totalPrice);
        dest.writeString(this.discountTypeDef);
        dest.writeValue(this.discountPrice);
        dest.writeValue(this.discountRate);
        dest.writeValue(this.reachQtyCount);
        dest.writeValue(this.totalPayment);
        dest.writeValue(this.isMatched);
        dest.writeValue(this.salePageTotalQty);
    }

    protected MatchedCondition(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeDef = in.readString();
        this.totalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountTypeDef = in.readString();
        this.discountPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountRate = (Double) in.readValue(Double.class.getClassLoader());
        this.reachQtyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalPayment = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.salePageTotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<MatchedCondition> CREATOR = new Creator<MatchedCondition>() {
        @Override
        public MatchedCondition createFromParcel(Parcel source) {
            return new MatchedCondition(source);
        }

        @Override
        public MatchedCondition[] newArray(int size) {
            return new MatchedCondition[size];
        }
    };
}
