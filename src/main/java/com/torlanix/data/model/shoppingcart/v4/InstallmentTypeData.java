/*
 * Maps an installment type from JSON through Gson's SerializedName keys and makes it Parcelable.
 * writeToParcel flattens the eleven fields into a Parcel, and the protected Parcel constructor
 * reads them back in the identical sequence. CREATOR, found by Android under that exact name,
 * calls that constructor. Both orders must be edited together, since the Parcel keeps no field
 * names.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InstallmentTypeData implements Parcelable {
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
     * Initialized to an empty list, so an instance built by the no-arg constructor never starts
     * with a null BankList; the JSON or the Parcel constructor may replace it later.
     */
    @SerializedName("BankList")
    @Expose
    private List<String> BankList = new ArrayList<>();

    public InstallmentTypeData() {
    }

    protected InstallmentTypeData(Parcel in) {
        // Each boxed field is read with readValue and cast. This pairs with writeValue, which tags
        // the value's type, so a field that was null when written comes back null rather than as 0
        // or false.
        Id = (Integer) in.readValue(Integer.class.getClassLoader());
        ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        InstallmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        InstallmentDef = (Integer) in.readValue(Integer.class.getClassLoader());
        HasInterest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        InstallmentRate = (Double) in.readValue(Double.class.getClassLoader());
        InstallmentAmountLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is read eighth, right after InstallmentAmountLimit, to match writeStringList in
        // writeToParcel. For example, if it were read last, readValue would try to decode the
        // list's bytes as EachInstallmentPrice.
        BankList = in.createStringArrayList();
        EachInstallmentPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        InterestDisplayName = in.readString();
        DisplayName = in.readString();
    }

    public static final Parcelable.Creator<InstallmentTypeData> CREATOR = new Parcelable.Creator<InstallmentTypeData>() {
        @Override
        public InstallmentTypeData createFromParcel(Parcel in) {
            return new InstallmentTypeData(in);
        }

        @Override
        public InstallmentTypeData[] newArray(int size) {
            return new InstallmentTypeData[size];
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
