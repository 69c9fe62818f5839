/*
 * Holds the data part of a sale page's additional info: the ids, the MoreInfo block, a video and a
 * list of non-key properties. Gson fills the fields from the JSON keys, and the Parcelable methods
 * move them across component boundaries. writeToParcel and the Parcel constructor share one field
 * order. The nullable ids and the list carry a presence byte, while the two objects rely on
 * writeValue's own null handling.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.ArrayList;
import java.util.List;

public class SalePageAdditionalInfoData implements Parcelable
{
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("MoreInfo")
    private SalePageMoreInfo moreInfo;
    @Expose
    @SerializedName("MoreInfoVideo")
    private MainImageVideo moreInfoVideo;
    @Expose
    @SerializedName("NotKeyPropertyList")
    private List<SalePageNotKeyProperty> notKeyPropertyList = null;



    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 0x00 alone for a null id, or 0x01 followed by the int. shopId below follows the
        // same pattern.
        if (this.id == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(this.id);
        }
        if (this.shopId == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeInt(this.shopId);
        }
        // writeValue records a type tag, so both objects must be types Parcel can write; null is
        // restored as null.
        parcel.writeValue(this.moreInfo);
        parcel.writeValue(this.moreInfoVideo);
        // The flag byte keeps a missing list apart from an empty one.
        if (this.notKeyPropertyList == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeList(this.notKeyPropertyList);
        }
    }

    /**
     * Must read in the same order as writeToParcel. Each read consumes the bytes that the matching
     * write produced.
     */
    protected SalePageAdditionalInfoData(Parcel in) {
        this.id = ((in.readByte() == 0x00) ? null : in.readInt());
        this.shopId = ((in.readByte() == 0x00) ? null : in.readInt());
        this.moreInfo = (SalePageMoreInfo) in.readValue(SalePageMoreInfo.class.getClassLoader());
        this.moreInfoVideo = (MainImageVideo) in.readValue(MainImageVideo.class.getClassLoader());
        // Only an exact 0x01 rebuilds the list; any other byte leaves it null.
        if (in.readByte() == 0x01) {
            this.notKeyPropertyList = new ArrayList<SalePageNotKeyProperty>();
            in.readList(this.notKeyPropertyList, SalePageNotKeyProperty.class.getClassLoader());
        } else {
            this.notKeyPropertyList = null;
        }
    }

    public static final Creator<SalePageAdditionalInfoData> CREATOR = new Creator<SalePageAdditionalInfoData>() {
        @Override
        public SalePageAdditionalInfoData createFromParcel(Parcel source) {
            return new SalePageAdditionalInfoData(source);
        }

        @Override
        public SalePageAdditionalInfoData[] newArray(int size) {
            return new SalePageAdditionalInfoData[size];
        }
    };

    public SalePageMoreInfo getMoreInfo() {
        return this.moreInfo;
    }

    /**
     * Returns a copy so callers cannot change the stored list. A missing NotKeyPropertyList
     * yields an empty list.
     */
    public ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {
        if (notKeyPropertyList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(notKeyPropertyList);
    }

    /**
     * Returns the field filled from the MoreInfoVideo key.
     */
    public MainImageVideo getMainImageVideo() {
        return moreInfoVideo;
    }

}
