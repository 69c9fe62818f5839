/*
 * Holds one installment option offered by a shop and moves it through a Parcel; its fields fall
 * into three groups: shop link ids, installment terms and display data. writeToParcel and the
 * private Parcel constructor handle the eleven values one field at a time through the getters and
 * setters. Both sides must keep the same order and the same types, because moving or retyping one
 * line on either side shifts every later read. The no-argument constructor leaves the ints and
 * doubles at zero, the boolean false and the references null.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class InstallmentShopInstallmentList implements Parcelable {
    /**
     * shopinstallmentdata
     */
    private int Id;

    private int ShopId;

    public final int getId() {
        return this.Id;
    }

    public final int getShopId() {
        return this.ShopId;
    }

    /**
     * Installment Data
     */
    private int InstallmentId;

    private int InstallmentDef;

    private boolean HasInterest;

    private double InstallmentRate;

    private int InstallmentAmountLimit;

    public final int getInstallmentId() {
        return this.InstallmentId;
    }

    public final int getInstallmentDef() {
        return this.InstallmentDef;
    }

    public final boolean isHasInterest() {
        return this.HasInterest;
    }

    public final double getInstallmentRate() {
        return this.InstallmentRate;
    }

    public final int getInstallmentAmountLimit() {
        return this.InstallmentAmountLimit;
    }

    /**
     * InstallmentBaseData
     */
    private ArrayList<String> BankList;

    private double EachInstallmentPrice;

    private String InterestDisplayName;

    private String DisplayName;

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this object and in any later parcel.
     */
    public final ArrayList<String> getBankList() {
        return this.BankList;
    }

    public final double getEachInstallmentPrice() {
        return this.EachInstallmentPrice;
    }

    public final String getInterestDisplayName() {
        return this.InterestDisplayName;
    }

    public final String getDisplayName() {
        return this.DisplayName;
    }

    public static final Parcelable.Creator<InstallmentShopInstallmentList> CREATOR = new Parcelable.Creator<InstallmentShopInstallmentList>() {
        public final InstallmentShopInstallmentList createFromParcel(Parcel source) {
            return new InstallmentShopInstallmentList(source);
        }

        public final InstallmentShopInstallmentList[] newArray(int size) {
            return new InstallmentShopInstallmentList[size];
        }
    };

    public InstallmentShopInstallmentList() {
    }

    /**
     * Mirrors writeToParcel step for step, and its reads go through the setters, so a change made
     * to a setter also affects objects rebuilt from a parcel.
     */
    private InstallmentShopInstallmentList(Parcel in) {
        /* shopinstallmentdata */
        this.setId(in.readInt());
        this.setShopId(in.readInt());
        /* Installment Data */
        this.setInstallmentId(in.readInt());
        this.setInstallmentDef(in.readInt());
        // The flag travels as an int, and only 1 gives true; any other value, such as 0 or 2,
        // reads back as false, which matches the 1 or 0 that writeToParcel emits.
        if (in.readInt() == 1)
            this.setHasInterest(true);
        else
            this.setHasInterest(false);
        this.setInstallmentRate(in.readDouble());
        this.setInstallmentAmountLimit(in.readInt());
        /* InstallmentBaseData */
        this.setBankList(in.createStringArrayList());
        this.setEachInstallmentPrice(in.readDouble());
        this.setInterestDisplayName(in.readString());
        this.setDisplayName(in.readString());
    }

    /**
     * Writes through the getters in the order the constructor reads. An int takes four bytes and a
     * double eight, so writing a double where the other side reads an int misaligns every field
     * after it.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        /* shopinstallmentdata */
        dest.writeInt(this.getId());
        dest.writeInt(this.getShopId());
        /* Installment Data */
        dest.writeInt(this.getInstallmentId());
        dest.writeInt(this.getInstallmentDef());
        dest.writeInt(this.isHasInterest() ? 1:0);
        dest.writeDouble(this.getInstallmentRate());
        dest.writeInt(this.getInstallmentAmountLimit());
        /* InstallmentBaseData */
        dest.writeStringList(this.getBankList());
        dest.writeDouble(this.getEachInstallmentPrice());
        // writeString accepts null and readString returns it as null, so neither display name has
        // to be set before writing.
        dest.writeString(this.getInterestDisplayName());
        dest.writeString(this.getDisplayName());
    }

    public final int describeContents() {
        return 0;
    }

    public final void setId(int id) {
        Id = id;
    }

    public final void setShopId(int shopId) {
        ShopId = shopId;
    }

    public final void setInstallmentId(int installmentId) {
        InstallmentId = installmentId;
    }

    public final void setInstallmentDef(int installmentDef) {
        InstallmentDef = installmentDef;
    }

    public final void setHasInterest(boolean hasInterest) {
        HasInterest = hasInterest;
    }

    public final void setInstallmentRate(double installmentRate) {
        InstallmentRate = installmentRate;
    }

    public final void setInstallmentAmountLimit(int installmentAmountLimit) {
        InstallmentAmountLimit = installmentAmountLimit;
    }

    /**
     * Keeps the given list without copying it, so the caller and this object share the same list.
     */
    public final void setBankList(ArrayList<String> bankList) {
        BankList = bankList;
    }

    public final void setEachInstallmentPrice(double eachInstallmentPrice) {
        EachInstallmentPrice = eachInstallmentPrice;
    }

    public final void setInterestDisplayName(String interestDisplayName) {
        InterestDisplayName = interestDisplayName;
    }

    public final void setDisplayName(String displayName) {
        DisplayName = displayName;
    }
}
