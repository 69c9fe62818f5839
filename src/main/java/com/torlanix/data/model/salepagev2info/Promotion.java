/*
 * Holds one promotion from a sale-page response. Gson fills it from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must visit the ten fields in the same order, because a Parcel stores
 * values by position and not by name. Nullable Integers and lists are preceded by a presence byte,
 * while the name, dates and type values rely on writeString or writeValue to record null
 * themselves. CREATOR hands each Parcel to the constructor, and six of the fields have getters.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.promotion.DiscountType;
import com.torlanix.promotion.PromotionType;

import java.util.ArrayList;
import java.util.List;

public class Promotion implements Parcelable
{

    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("StartDateTime")
    private TorlanixDate startDateTime;
    @Expose
    @SerializedName("EndDateTime")
    private TorlanixDate endDateTime;
    /**
     * Null when the JSON has no SalePageList; the presence byte keeps that null distinct from an
     * empty list after a round trip.
     */
    @Expose
    @SerializedName("SalePageList")
    private List<SalePageList> salePageList = null;
    @Expose
    @SerializedName("TypeDef")
    private PromotionType typeDef;
    @Expose
    @SerializedName("DiscountTypeDef")
    private DiscountType discountTypeDef;
    /**
     * Kept as a raw Integer with no getter, so it is only carried through JSON and the parcel.
     */
    @Expose
    @SerializedName("TargetTypeDef")
    private Integer targetTypeDef;
    @Expose
    @SerializedName("UpdatedDateTime")
    private TorlanixDate updatedDateTime;
    @Expose
    @SerializedName("PromotionTargetMemberTierList")
    private List<PromotionTargetMemberTierForDisplay> promotionTargetMemberTierList = null;

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getName()
    {
        return name;
    }

    public TorlanixDate getStartDateTime()
    {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime()
    {
        return endDateTime;
    }

    public PromotionType getTypeDef() {
        return typeDef;
    }

    public DiscountType getDiscountTypeDef() {
        return discountTypeDef;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // 0x00 marks null and nothing follows it; 0x01 is followed by the int. An id of 42 writes
        // 0x01, then 42.
        if (this.promotionId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.promotionId);
        }
        dest.writeString(this.name);
        // writeValue writes a type tag before the value, so the date must be a type
        // Parcel.writeValue accepts; a null date is restored as null.
        dest.writeValue(this.startDateTime);
        dest.writeValue(this.endDateTime);
        if (this.salePageList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element with writeValue, so every element must itself be
            // writable that way.
            dest.writeList(this.salePageList);
        }
        // The two type values also go through writeValue, so their classes must be ones Parcel can
        // write.
        dest.writeValue(this.typeDef);
        dest.writeValue(this.discountTypeDef);
        if (this.targetTypeDef == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.targetTypeDef);
        }
        dest.writeValue(this.updatedDateTime);
        if (this.promotionTargetMemberTierList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.promotionTargetMemberTierList);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or skipping one step misaligns every
     * later read.
     */
    protected Promotion(Parcel in) {
        // Any flag other than 0x00 is taken to mean an int follows.
        this.promotionId = ((in.readByte() == 0x00) ? null : in.readInt());
        this.name = in.readString();
        this.startDateTime = ((TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader()));
        this.endDateTime = ((TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader()));
        // The list is rebuilt only when the flag is exactly 0x01, and the class loader lets
        // readList find the element class.
        if (in.readByte() == 0x01) {
            this.salePageList = new ArrayList<SalePageList>();
            in.readList(this.salePageList, SalePageList.class.getClassLoader());
        } else {
            this.salePageList = null;
        }
        this.typeDef = (PromotionType) in.readValue(PromotionType.class.getClassLoader());
        this.discountTypeDef = (DiscountType) in.readValue(DiscountType.class.getClassLoader());
        this.targetTypeDef = ((in.readByte() == 0x00) ? null : in.readInt());
        this.updatedDateTime = ((TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader()));
        if (in.readByte() == 0x01) {
            this.promotionTargetMemberTierList = new ArrayList<PromotionTargetMemberTierForDisplay>();
            in.readList(this.promotionTargetMemberTierList, PromotionTargetMemberTierForDisplay.class.getClassLoader());
        } else {
            this.promotionTargetMemberTierList = null;
        }
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>()
    {
        @Override
        public Promotion createFromParcel(Parcel source)
        {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size)
        {
            return new Promotion[size];
        }

    };

}
