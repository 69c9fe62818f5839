/*
 * Describes one discount promotion: its id, name, type and discount-type codes, start and end
 * times, the member tiers it targets and the sale pages it covers. Gson fills it from the keys
 * named in the SerializedName annotations. Android components rebuild it through the Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.ArrayList;
import java.util.List;

public class PromotionDiscountList implements Parcelable {
    @SerializedName("PromotionId")
    @Expose
    private int promotionId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("TypeDef")
    @Expose
    private String typeDef;
    @SerializedName("DiscountTypeDef")
    @Expose
    private String discountTypeDef;

    /**
     * Start and end times use TorlanixDate, which is itself Parcelable and is written with
     * writeParcelable so null survives the round trip.
     */
    @SerializedName("StartDateTime")
    @Expose
    private TorlanixDate startDateTime;
    @SerializedName("EndDateTime")
    @Expose
    private TorlanixDate endDateTime;
    /**
     * Both lists start empty, so when the JSON omits their keys the getters return an empty list
     * rather than null.
     */
    @SerializedName("PromotionTargetMemberTierList")
    @Expose
    private List<PromotionTargetMemberTierList> memberTierList = new ArrayList<>();
    @SerializedName("SalePageList")
    @Expose
    private List<PromotionDiscountSalePageList> salePageList = new ArrayList<>();

    public int getPromotionId() {
        return promotionId;
    }

    public String getName() {
        return name;
    }

    public String getTypeDef() {
        return typeDef;
    }

    public String getDiscountTypeDef() {
        return discountTypeDef;
    }

    public TorlanixDate getStartDateTime() {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return endDateTime;
    }

    public List<PromotionDiscountSalePageList> getSalePageList() {
        return salePageList;
    }

    public List<PromotionTargetMemberTierList> getMemberTierList() {
        return memberTierList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.promotionId);
        dest.writeString(this.name);
        dest.writeString(this.typeDef);
        dest.writeString(this.discountTypeDef);
        dest.writeParcelable(this.startDateTime, flags);
        dest.writeParcelable(this.endDateTime, flags);
        // Sale pages are written before member tiers, the reverse of their declaration order, and
        // the constructor reads them in that same reversed order. Changing only one side would
        // hand sale-page bytes to the member-tier CREATOR.
        dest.writeTypedList(this.salePageList);
        dest.writeTypedList(this.memberTierList);
    }

    public PromotionDiscountList() {
    }

    protected PromotionDiscountList(Parcel in) {
        this.promotionId = in.readInt();
        this.name = in.readString();
        this.typeDef = in.readString();
        this.discountTypeDef = in.readString();
        this.startDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.endDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // writeTypedList writes no class names, only each element's own fields, so each read must
        // name the matching CREATOR; a list that was null when written comes back as null.
        this.salePageList = in.createTypedArrayList(PromotionDiscountSalePageList.CREATOR);
        this.memberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
    }

    public static final Parcelable.Creator<PromotionDiscountList> CREATOR = new Parcelable.Creator<PromotionDiscountList>() {
        @Override
        public PromotionDiscountList createFromParcel(Parcel source) {
            return new PromotionDiscountList(source);
        }

        @Override
        public PromotionDiscountList[] newArray(int size) {
            return new PromotionDiscountList[size];
        }
    };
}
