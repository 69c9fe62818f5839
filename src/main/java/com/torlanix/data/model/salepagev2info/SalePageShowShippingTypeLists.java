/*
 * Holds three shipping or payment display strings for a sale page. Gson maps them from JSON, and a
 * Parcel carries them in a fixed order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalePageShowShippingTypeLists implements Parcelable
{

    @Expose
    @SerializedName("Installment")
    private String installment;
    @Expose
    @SerializedName("Family")
    private String family;
    @Expose
    @SerializedName("SevenEleven")
    private String sevenEleven;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString accepts null, so each field is written without a presence byte.
        dest.writeString(this.installment);
        dest.writeString(this.family);
        dest.writeString(this.sevenEleven);
    }

    /**
     * Reads the strings back in the order they were written; swapping two lines would swap their
     * values.
     */
    protected SalePageShowShippingTypeLists(Parcel in) {
        this.installment = in.readString();
        this.family = in.readString();
        this.sevenEleven = in.readString();
    }

    public static final Creator<SalePageShowShippingTypeLists> CREATOR = new Creator<SalePageShowShippingTypeLists>()
    {
        @Override
        public SalePageShowShippingTypeLists createFromParcel(Parcel source)
        {
            return new SalePageShowShippingTypeLists(source);
        }

        @Override
        public SalePageShowShippingTypeLists[] newArray(int size)
        {
            return new SalePageShowShippingTypeLists[size];
        }

    };
}
