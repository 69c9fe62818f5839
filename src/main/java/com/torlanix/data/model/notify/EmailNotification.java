/*
 * Response envelope for the e-mail notification settings: Gson maps the ReturnCode, Data and
 * Messagae keys onto the fields, and @Expose keeps them included when Gson is set to require that
 * annotation. The nested EmailNotificationData is parceled with writeParcelable between the two
 * strings, so the Parcel constructor must read returnCode, data and messagae in that order.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailNotification implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private EmailNotificationData data;
    @SerializedName("Messagae")
    @Expose
    private String messagae;

    /**
     * @return The returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @return The data
     */
    public EmailNotificationData getData() {
        return data;
    }

    /**
     * @return The messagae
     */
    public String getMessagae() {
        return messagae;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeParcelable records the nested class name before its fields, which is what
        // readParcelable in the Parcel constructor relies on to pick
        // EmailNotificationData.CREATOR.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.messagae);
    }

    public EmailNotification() {
    }

    /**
     * Reads in the same order writeToParcel writes, string, nested parcelable, string; changing
     * one side alone shifts every later field.
     */
    protected EmailNotification(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(EmailNotificationData.class.getClassLoader());
        this.messagae = in.readString();
    }

    public static final Creator<EmailNotification> CREATOR = new Creator<EmailNotification>() {
        public EmailNotification createFromParcel(Parcel source) {
            return new EmailNotification(source);
        }

        public EmailNotification[] newArray(int size) {
            return new EmailNotification[size];
        }
    };
}
