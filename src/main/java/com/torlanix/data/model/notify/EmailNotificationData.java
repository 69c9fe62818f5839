/*
 * Carries a member's e-mail address and the on/off switch for each kind of notification, as Gson
 * reads them from the keys named on the fields. The switches are boxed Boolean, so a key absent
 * from the JSON stays null instead of becoming false, and four setters let callers change switches
 * before the object is sent or parceled. Parceling writes the e-mail string and then the six flags
 * with writeValue in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailNotificationData implements Parcelable {

    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Boxed, so null means the key was missing; unboxing it directly, as in if (getIsEnableEDM()),
     * throws NullPointerException in that case.
     */
    @SerializedName("IsEnableEDM")
    @Expose
    private Boolean isEnableEDM;
    @SerializedName("IsEnableTradesOrder")
    @Expose
    private Boolean isEnableTradesOrder;
    @SerializedName("IsEnablePriceReduction")
    @Expose
    private Boolean isEnablePriceReduction;
    @SerializedName("IsEnableECouponExpire")
    @Expose
    private Boolean isEnableECouponExpire;
    @SerializedName("IsEnableCustomerServerReply")
    @Expose
    private Boolean isEnableCustomerServerReply;
    @SerializedName("IsEnableEdmSMS")
    @Expose
    private Boolean isEnableEdmSMS;

    /**
     * @return The isEnableEDM
     */
    public Boolean getIsEnableEDM() {
        return isEnableEDM;
    }

    /**
     * @param isEnableEDM The IsEnableEDM
     */
    public void setIsEnableEDM(Boolean isEnableEDM) {
        // Passing null clears the choice, and writeToParcel keeps that null through a parcel round
        // trip.
        this.isEnableEDM = isEnableEDM;
    }

    /**
     * @return The isEnableTradesOrder
     */
    public Boolean getIsEnableTradesOrder() {
        return isEnableTradesOrder;
    }

    /**
     * @param isEnableTradesOrder The IsEnableTradesOrder
     */
    public void setIsEnableTradesOrder(Boolean isEnableTradesOrder) {
        this.isEnableTradesOrder = isEnableTradesOrder;
    }

    /**
     * @return The isEnablePriceReduction
     */
    public Boolean getIsEnablePriceReduction() {
        return isEnablePriceReduction;
    }

    /**
     * @param isEnablePriceReduction The IsEnablePriceReduction
     */
    public void setIsEnablePriceReduction(Boolean isEnablePriceReduction) {
        this.isEnablePriceReduction = isEnablePriceReduction;
    }

    /**
     * @return The isEnableEdmSMS
     */
    public Boolean getIsEnableEdmSMS() {
        return isEnableEdmSMS;
    }

    /**
     * @param isEnableEdmSMS The IsEnableEdmSMS
     */
    public void setIsEnableEdmSMS(Boolean isEnableEdmSMS) {
        this.isEnableEdmSMS = isEnableEdmSMS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        // writeValue tags each value with its type, so a null flag is written as a null marker and
        // comes back as null rather than false.
        dest.writeValue(this.isEnableEDM);
        dest.writeValue(this.isEnableTradesOrder);
        dest.writeValue(this.isEnablePriceReduction);
        dest.writeValue(this.isEnableECouponExpire);
        dest.writeValue(this.isEnableCustomerServerReply);
        dest.writeValue(this.isEnableEdmSMS);
    }

    public EmailNotificationData() {
    }

    protected EmailNotificationData(Parcel in) {
        this.email = in.readString();
        // readValue uses the type tag written by writeValue and returns Object; the cast to
        // Boolean holds because the matching write stored a Boolean or null.
        this.isEnableEDM = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnableTradesOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnablePriceReduction = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnableECouponExpire = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnableCustomerServerReply = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnableEdmSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Found by reflection when EmailNotification calls readParcelable, and used there to rebuild
     * the nested settings.
     */
    public static final Parcelable.Creator<EmailNotificationData> CREATOR = new Parcelable.Creator<EmailNotificationData>() {
        public EmailNotificationData createFromParcel(Parcel source) {
            return new EmailNotificationData(source);
        }

        public EmailNotificationData[] newArray(int size) {
            return new EmailNotificationData[size];
        }
    };
}
