/*
 * Holds a response envelope that Gson fills from the JSON keys ReturnCode, Data and Message, and
 * passes between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order: return code, nested data, then message. A Parcel is
 * read back in sequence with no field names.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Basket implements Parcelable {
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private BasketData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public BasketData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeParcelable records the class of data ahead of its fields, which is why reading it
        // back needs a class loader.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public Basket() {
    }

    protected Basket(Parcel in) {
        this.returnCode = in.readString();
        // The class loader lets readParcelable locate BasketData's CREATOR, and a null data
        // written above reads back as null.
        this.data = in.readParcelable(BasketData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<Basket> CREATOR = new Creator<Basket>() {
        @Override
        public Basket createFromParcel(Parcel source) {
            return new Basket(source);
        }

        @Override
        public Basket[] newArray(int size) {
            return new Basket[size];
        }
    };
}
