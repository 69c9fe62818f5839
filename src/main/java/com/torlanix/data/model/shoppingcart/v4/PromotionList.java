/*
 * Represents one promotion from JSON: titles for the promotion, its type, condition and discount,
 * a match flag, condition and discount type codes, loosely typed condition and target lists, and a
 * member-tier list. Getters expose every field except the two Object lists. writeToParcel and the
 * Parcel constructor handle all eleven fields in the same order: writeValue for boxed values,
 * writeList for the Object lists and a typed list for the member tiers.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.ArrayList;
import java.util.List;

public class PromotionList implements Parcelable {
    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("IsPromotionMatchCondition")
    @Expose
    private Boolean isPromotionMatchCondition;

    @SerializedName("PromotionTypeTitle")
    @Expose
    private String promotionTypeTitle;

    @SerializedName("PromotionConditionTitle")
    @Expose
    private String promotionConditionTitle;

    @SerializedName("PromotionDiscountTitle")
    @Expose
    private String promotionDiscountTitle;

    /**
     * Declared as List<Object>, so Gson fills it with generic values (maps, lists, strings,
     * numbers, booleans) rather than typed objects.
     */
    @SerializedName("ConditionList")
    @Expose
    private List<Object> conditionList = new ArrayList<>();

    @SerializedName("TargetList")
    @Expose
    private List<Object> targetList = new ArrayList<>();

    @SerializedName("PromotionConditionTypeDef")
    @Expose
    private String promotionConditionTypeDef;

    @SerializedName("PromotionConditionDiscountTypeDef")
    @Expose
    private String promotionConditionDiscountTypeDef;

    /**
     * Unlike the two lists above, this one has no initial value, so it stays null until the JSON
     * or a Parcel fills it.
     */
    @SerializedName("PromotionTargetMemberTierList")
    @Expose
    private List<PromotionTargetMemberTierList> promotionTargetMemberTierList;

    public PromotionList() {
    }

    protected PromotionList(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.isPromotionMatchCondition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionTypeTitle = in.readString();
        this.promotionConditionTitle = in.readString();
        this.promotionDiscountTitle = in.readString();
        // readList appends into an existing list, so a fresh ArrayList has to be created first. If
        // the list was written as null, readList adds nothing and the field ends up empty rather
        // than null.
        this.conditionList = new ArrayList<>();
        in.readList(this.conditionList, Object.class.getClassLoader());
        this.targetList = new ArrayList<>();
        in.readList(this.targetList, Object.class.getClassLoader());
        this.promotionConditionTypeDef = in.readString();
        this.promotionConditionDiscountTypeDef = in.readString();
        // Pairs with writeTypedList at the end of writeToParcel and rebuilds each element through
        // PromotionTargetMemberTierList.CREATOR; a list written as null comes back null.
        this.promotionTargetMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the boxed value, so callers get null when the JSON had no IsPromotionMatchCondition;
     * unboxing that null straight into a boolean would throw.
     */
    public Boolean getIsPromotionMatchCondition() {
        return isPromotionMatchCondition;
    }

    public String getPromotionTypeTitle() {
        return promotionTypeTitle;
    }

    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    public List<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return promotionTargetMemberTierList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.isPromotionMatchCondition);
        dest.writeString(this.promotionTypeTitle);
        dest.writeString(this.promotionConditionTitle);
        dest.writeString(this.promotionDiscountTitle);
        // writeList writes the size and then each element with writeValue, which throws at runtime
        // for any element type a Parcel cannot write; the Gson-produced maps, lists, strings and
        // numbers are all writable.
        dest.writeList(this.conditionList);
        dest.writeList(this.targetList);
        dest.writeString(this.promotionConditionTypeDef);
        dest.writeString(this.promotionConditionDiscountTypeDef);
        dest.writeTypedList(this.promotionTargetMemberTierList);
    }

    public static final Parcelable.Creator<PromotionList> CREATOR = new Parcelable.Creator<PromotionList>() {
        @Override
        public PromotionList createFromParcel(Parcel source) {
            return new PromotionList(source);
        }

        @Override
        public PromotionList[] newArray(int size) {
            return new PromotionList[size];
        }
    };
}
