/*
 * Holds one installment option that Gson fills from JSON, with each field taken from the key in
 * its SerializedName, and lets the object travel through an Android Parcel. writeToParcel and the
 * protected Parcel constructor are a pair: the constructor must read values in exactly the
 * sequence writeToParcel wrote them, because a Parcel stores values by position, not by name.
 * CREATOR is the static entry point Android looks up by that exact name to rebuild an instance.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InstallmentList implements Parcelable {
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("ShopId")
    @Expose
    private Integer ShopId;
    @SerializedName("InstallmentId")
    @Expose
    private Integer InstallmentId;
    @SerializedName("InstallmentDef")
    @Expose
    private Integer InstallmentDef;
    @SerializedName("HasInterest")
    @Expose
    private Boolean HasInterest;
    @SerializedName("InstallmentRate")
    @Expose
    private Double InstallmentRate;
    @SerializedName("InstallmentAmountLimit")
    @Expose
    private Integer InstallmentAmountLimit;
    @SerializedName("EachInstallmentPrice")
    @Expose
    private Integer EachInstallmentPrice;
    @SerializedName("InterestDisplayName")
    @Expose
    private String InterestDisplayName;
    @SerializedName("DisplayName")
    @Expose
    private String DisplayName;
    /**
     * Starts as an empty list, so an instance made through the public no-arg constructor (which
     * Gson also uses) has a non-null BankList until the JSON supplies one.
     */
    @SerializedName("BankList")
    @Expose
    private List<String> BankList = new ArrayList<>();

    public InstallmentList() {
    }

    protected InstallmentList(Parcel in) {
        // The boxed fields go through readValue because writeValue stores a type tag with each
        // value, so a null Integer, Boolean or Double is written and read back as null instead of
        // failing on unboxing.
        Id = (Integer) in.readValue(Integer.class.getClassLoader());
        ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        InstallmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        InstallmentDef = (Integer) in.readValue(Integer.class.getClassLoader());
        HasInterest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        InstallmentRate = (Double) in.readValue(Double.class.getClassLoader());
        InstallmentAmountLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        // In the Parcel, BankList sits between InstallmentAmountLimit and EachInstallmentPrice
        // rather than in declaration order; moving this line without moving the matching
        // writeStringList call would shift every later read. A list written as null is read back
        // as null.
        BankList = in.createStringArrayList();
        EachInstallmentPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        InterestDisplayName = in.readString();
        DisplayName = in.readString();
    }

    public static final Parcelable.Creator<InstallmentList> CREATOR = new Parcelable.Creator<InstallmentList>() {
        @Override
        public InstallmentList createFromParcel(Parcel in) {
            return new InstallmentList(in);
        }

        @Override
        public InstallmentList[] newArray(int size) {
            return new InstallmentList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Id);
        dest.writeValue(ShopId);
        dest.writeValue(InstallmentId);
        dest.writeValue(InstallmentDef);
        dest.writeValue(HasInterest);
        dest.writeValue(InstallmentRate);
        dest.writeValue(InstallmentAmountLimit);
        dest.writeStringList(BankList);
        dest.writeValue(EachInstallmentPrice);
        dest.writeString(InterestDisplayName);
        dest.writeString(DisplayName);
    }
}
