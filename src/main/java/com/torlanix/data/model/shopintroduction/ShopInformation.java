/*
 * Response envelope holding a return code, a message and a ShopInformationData payload, mapped for
 * Gson from the JSON keys ReturnCode, Message and Data and parceled for handoff between Android
 * components. The parcel order is returnCode, data, message, which matches the Parcel constructor
 * but differs from the order in which the fields are declared.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInformation implements Parcelable {

    /**
     * see  {@link ShopInformationData}
     */
    @Expose
    @SerializedName("Data")
    private ShopInformationData data;

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * see  {@link ShopInformationData}
     */
    public ShopInformationData getData() {
        return data;
    }

    @Expose
    @SerializedName("Message")
    private String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // data may be null; writeParcelable then writes a null marker, and readParcelable in the
        // constructor returns null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public ShopInformation() {
    }

    protected ShopInformation(Parcel in) {
        this.returnCode = in.readString();
        // The loader of ShopInformationData lets readParcelable resolve the class name stored in
        // the parcel to the right CREATOR.
        this.data = in.readParcelable(ShopInformationData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ShopInformation> CREATOR = new Parcelable.Creator<ShopInformation>() {
        @Override
        public ShopInformation createFromParcel(Parcel source) {
            return new ShopInformation(source);
        }

        @Override
        public ShopInformation[] newArray(int size) {
            return new ShopInformation[size];
        }
    };
}
