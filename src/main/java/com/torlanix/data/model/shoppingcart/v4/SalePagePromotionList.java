/*
 * Describes one promotion attached to a sale page: its id, title, whether its condition matched,
 * the matched condition object, the allocated discount and quantity, and two condition type
 * strings. Gson fills it from JSON through the @SerializedName keys. It is parcelable, so it can
 * travel inside the promotion list of SalePageList, which rebuilds each entry through this
 * CREATOR. Only the id, title, match flag and the two type strings have getters.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalePagePromotionList implements Parcelable{

    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("MatchedCondition")
    private MatchedCondition matchedCondition;
    @Expose
    @SerializedName("DiscountAllocated")
    private Integer discountAllocated;
    @Expose
    @SerializedName("DiscountAllocatedQty")
    private Integer discountAllocatedQty;
    @Expose
    @SerializedName("IsConditionMatched")
    private Boolean isConditionMatched;

    @Expose
    @SerializedName("PromotionConditionTypeDef")
    private String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    private String promotionConditionDiscountTypeDef;

    public Integer getPromotionId(){
        return promotionId;
    }

    public String getTitle(){
        return title;
    }

    /**
     * Boxed, so it returns null when no value was set; unboxing it without a check would throw.
     */
    public Boolean getIsConditionMatched(){
        return isConditionMatched;
    }

    public String getPromotionConditionTypeDef(){
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef(){
        return promotionConditionDiscountTypeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel constructor must read these eight entries in this same order.
        out.writeValue(promotionId);
        out.writeString(title);
        // writeParcelable stores the nested object's class name before its data, or a null marker
        // when there is none, so the reader needs a loader that can find MatchedCondition.
        out.writeParcelable(matchedCondition, flags);
        out.writeValue(discountAllocated);
        out.writeValue(discountAllocatedQty);
        out.writeValue(isConditionMatched);
        out.writeString(promotionConditionTypeDef);
        out.writeString(promotionConditionDiscountTypeDef);
    }

    /**
     * Mirrors writeToParcel step by step; each cast assumes the entry at that position has the
     * boxed type written there.
     */
    protected SalePagePromotionList(Parcel in) {
        promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        // Returns null when a null condition was written out.
        matchedCondition = in.readParcelable(MatchedCondition.class.getClassLoader());
        discountAllocated = (Integer) in.readValue(Integer.class.getClassLoader());
        discountAllocatedQty = (Integer) in.readValue(Integer.class.getClassLoader());
        isConditionMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        promotionConditionTypeDef = in.readString();
        promotionConditionDiscountTypeDef = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds the entries of a typed list, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SalePagePromotionList> CREATOR = new Parcelable.Creator<SalePagePromotionList>() {
        @Override
        public SalePagePromotionList createFromParcel(Parcel in) {
            return new SalePagePromotionList(in);
        }

        @Override
        public SalePagePromotionList[] newArray(int size) {
            return new SalePagePromotionList[size];
        }
    };
}
