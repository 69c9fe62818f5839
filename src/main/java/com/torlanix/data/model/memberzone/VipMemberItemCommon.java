/*
 * Holds one configurable member column: its name and data type, a custom label and hint, the
 * current value, flags for bound, read-only, required and in-use, and an optional display block
 * with drop-down choices. Gson fills it from JSON; afterwards only the value and the display block
 * can be changed, through setters. The nested TYPE enum pairs constants with fixed strings
 * returned by toString.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberItemCommon implements Parcelable {

    public static final Creator<VipMemberItemCommon> CREATOR = new Creator<VipMemberItemCommon>() {
        public VipMemberItemCommon createFromParcel(Parcel source) {
            return new VipMemberItemCommon(source);
        }

        public VipMemberItemCommon[] newArray(int size) {
            return new VipMemberItemCommon[size];
        }
    };

    @SerializedName("ColumnHint")
    private String mColumnHint;
    @SerializedName("ColumnName")
    private String mColumnName;
    /**
     * The JSON key is ColumnDataType, even though the field and getter use the shorter ColumnType
     * name.
     */
    @SerializedName("ColumnDataType")
    private String mColumnType;
    @SerializedName("CustomName")
    private String mCustomName;
    /**
     * Primitive booleans default to false when their key is absent from the JSON.
     */
    @SerializedName("IsBound")
    private boolean mIsBound;
    @SerializedName("IsReadOnly")
    private boolean mIsReadOnly;
    @SerializedName("IsRequire")
    private boolean mIsRequire;
    @SerializedName("IsUsing")
    private boolean mIsUsing;
    @SerializedName("Value")
    private String mValue;
    @SerializedName("Display")
    private VipKeyInDisplay mVipKeyInDisplay;

    public String getCustomName() {
        return mCustomName;
    }

    public String getColumnHint() {
        return mColumnHint;
    }

    public boolean isIsReadOnly() {
        return mIsReadOnly;
    }

    public void setDisplay(VipKeyInDisplay vipKeyInDisplay) {
        mVipKeyInDisplay = vipKeyInDisplay;
    }

    public VipKeyInDisplay getDisplay() {
        return mVipKeyInDisplay;
    }

    public boolean isIsRequire() {
        return mIsRequire;
    }

    public boolean isIsUsing() {
        return mIsUsing;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isIsBound() {
        return mIsBound;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public String getColumnType() {
        return mColumnType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCustomName);
        dest.writeString(this.mColumnHint);
        // Each boolean is written as a single byte, 1 for true and 0 for false, and read back by
        // comparing with 0. The display block sits between the read-only and required flags, and
        // the constructor must keep this exact sequence.
        dest.writeByte(this.mIsReadOnly ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mVipKeyInDisplay, flags);
        dest.writeByte(this.mIsRequire ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.mValue);
        dest.writeByte(this.mIsBound ? (byte) 1 : (byte) 0);
        dest.writeString(this.mColumnName);
        dest.writeString(this.mColumnType);
    }

    public VipMemberItemCommon() {
    }

    protected VipMemberItemCommon(Parcel in) {
        this.mCustomName = in.readString();
        this.mColumnHint = in.readString();
        this.mIsReadOnly = in.readByte() != 0;
        // Uses VipKeyInDisplay's class loader to resolve the stored class; a null display block
        // comes back null.
        this.mVipKeyInDisplay = in.readParcelable(VipKeyInDisplay.class.getClassLoader());
        this.mIsRequire = in.readByte() != 0;
        this.mIsUsing = in.readByte() != 0;
        this.mValue = in.readString();
        this.mIsBound = in.readByte() != 0;
        this.mColumnName = in.readString();
        this.mColumnType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each constant carries the string that toString returns: for example, PASSWORD gives
     * "OuterPassword" and ADDRESS_CITY gives "LocationState". name() still returns the constant
     * name.
     */
    public static enum TYPE {
        CUSTOM("Custom"), CELLPHONE("CellPhone"), EMAIL("Email"), PASSWORD("OuterPassword"),
        BIRTHDAY("Birthday"), IDENTITY("IdentityCardId"), ADDRESS_CITY("LocationState"),
        ADDRESS_DISTRICT("LocationDistrict"), ADDRESS_ZIPCODE("LocationZipCode"),
        COUNTRY_CODE("CountryCode"), LOCAL_PHONE("LocalPhone");

        private String type;

        TYPE(String type) {
            this.type = type;
        }

        /**
         * The method is final, so no constant body can replace the returned string. valueOf still
         * expects constant names such as EMAIL, not these strings.
         */
        @Override
        public final String toString() {
            return type;
        }
    }

}
