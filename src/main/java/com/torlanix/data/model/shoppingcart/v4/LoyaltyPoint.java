/*
 * Holds the loyalty-point option: whether it is in use and whether it can be selected, a discount,
 * a point count and two display strings. Fields are parcelled in a different order from their
 * declarations (IsEnableOption first, IsUsing fourth), and the Parcel constructor mirrors that
 * order exactly.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPoint implements Parcelable {
    /**
     * Only this field carries SerializedName and Expose. The others map from JSON keys equal to
     * their field names, and they are skipped entirely if the Gson instance requires Expose.
     */
    @SerializedName("IsUsing")
    @Expose
    private boolean IsUsing;
    private boolean IsEnableOption; // is the usetoken option can be selected by buyer
    private Double DiscountPrice; // how much the usetoken discount value has if usetoken is selected
    private int Points; // how many point be selected to deduct amount
    private String RuleDescription; //UseToken title name
    private String Prompt;   // UseToken sub title desription

    public Double getDiscountPrice() {
        return DiscountPrice;
    }

    public boolean isUsing() {
        return IsUsing;
    }

    public boolean isEnableOption() {
        return IsEnableOption;
    }

    public String getRuleDescription() {
        return RuleDescription;
    }

    public String getPrompt() {
        return Prompt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as a single byte, 1 or 0, and the constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.IsEnableOption ? (byte) 1 : (byte) 0);
        // writeValue keeps a missing discount as null rather than turning it into 0.0.
        dest.writeValue(this.DiscountPrice);
        dest.writeInt(this.Points);
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.RuleDescription);
        dest.writeString(this.Prompt);
    }

    protected LoyaltyPoint(Parcel in) {
        this.IsEnableOption = in.readByte() != 0;
        this.DiscountPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.Points = in.readInt();
        this.IsUsing = in.readByte() != 0;
        this.RuleDescription = in.readString();
        this.Prompt = in.readString();
    }

    public static final Parcelable.Creator<LoyaltyPoint> CREATOR = new Parcelable.Creator<LoyaltyPoint>() {
        @Override
        public LoyaltyPoint createFromParcel(Parcel source) {
            return new LoyaltyPoint(source);
        }

        @Override
        public LoyaltyPoint[] newArray(int size) {
            return new LoyaltyPoint[size];
        }
    };
}
