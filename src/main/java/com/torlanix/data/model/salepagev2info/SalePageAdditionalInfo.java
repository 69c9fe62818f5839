/*
 * Wraps the additional-info response for a sale page: a return code, a message and a nested data
 * object. It can be passed through a Parcel. The package-private accessors reach into the data and
 * give fallbacks instead of null for the description and the property list, but not for the video.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.ArrayList;

public class SalePageAdditionalInfo implements Parcelable
{

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private SalePageAdditionalInfoData data;
    @Expose
    @SerializedName("Message")
    private String message;



    public String getReturnCode()
    {
        return returnCode;
    }

    /**
     * Order must match writeToParcel: return code, data through readValue, then message.
     */
    protected SalePageAdditionalInfo(Parcel in) {
        this.returnCode = in.readString();
        this.data = (SalePageAdditionalInfoData) in.readValue(SalePageAdditionalInfoData.class.getClassLoader());
        this.message = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.returnCode);
        dest.writeValue(this.data);
        dest.writeString(this.message);
    }



    /**
     * Returns "" when either the data or its MoreInfo is missing.
     */
    String getSaleProductDescContent()
    {
        if (this.data != null
            && this.data.getMoreInfo() != null)
        {
            return this.data.getMoreInfo().SaleProductDesc_Content;
        }
        return "";
    }

    /**
     * Returns the data's list only when MoreInfo is also present. Otherwise it returns a new empty
     * list, so callers never get null.
     */
    ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {
        if (this.data != null
                && this.data.getMoreInfo() != null) {
            return this.data.getNotKeyPropertyList();
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when the data is missing, unlike the two accessors above.
     */
    MainImageVideo getMainImageVideo() {
        if(data==null) return null;
        return data.getMainImageVideo();
    }

    public static final Parcelable.Creator<SalePageAdditionalInfo> CREATOR = new Parcelable.Creator<SalePageAdditionalInfo>() {
        @Override
        public SalePageAdditionalInfo createFromParcel(Parcel source) {
            return new SalePageAdditionalInfo(source);
        }

        @Override
        public SalePageAdditionalInfo[] newArray(int size) {
            return new SalePageAdditionalInfo[size];
        }
    };
}
