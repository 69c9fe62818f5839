/*
 * Carries the full detail of one promotion: identity and texts, type codes, start and end times,
 * image data, a sale-page count, and lists of conditions, categories and targeted member tiers.
 * Gson fills it from JSON, and writeToParcel and the Parcel constructor must stay field-for-field
 * in step when it moves between components. The parcel order differs from the declaration order,
 * so a new field must be added at the same position on both sides.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Detailed promotion data; field names match the JSON keys directly, except the member tier list,
 * which names its key in a SerializedName.
 */
public class PromotionV2Data implements Parcelable {

    private int PromotionId;
    private String Name;
    private String Description;
    private String TypeDef;
    private String DiscountTypeDef;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    private String TargetTypeDef;
    private String PromotionImageUrl;
    private boolean HasExcludedSalePage;
    private int TotalSalePageCountForAllCategory;
    /**
     * Unlike the lists in the discount classes, ConditionList, CategoryList and the member tier
     * list have no initial value, so they are null whenever the JSON leaves them out.
     */
    private List<PromotionConditionList> ConditionList;
    private List<Category> CategoryList;
    private boolean HasPromotionImage;

    private boolean IsRegular;

    public boolean isHasPromotionImage() {
        return HasPromotionImage;
    }

    public int getTotalSalePageCountForAllCategory() {
        return TotalSalePageCountForAllCategory;
    }

    public int getPromotionId() {
        return PromotionId;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public TorlanixDate getStartDateTime() {
        return StartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return EndDateTime;
    }

    public String getTargetTypeDef() {
        return TargetTypeDef;
    }

    public String getPromotionImageUrl() {
        return PromotionImageUrl;
    }


    public List<PromotionConditionList> getConditionList() {
        return ConditionList;
    }

    public List<Category> getCategory() {
        return CategoryList;
    }

    public String getDiscountTypeDef() {
        return DiscountTypeDef;
    }

    public String getTypeDef() {
        return TypeDef;
    }

    public boolean isHasExcludedSalePage() {
        return HasExcludedSalePage;
    }

    public boolean isRegular() {
        return IsRegular;
    }

    /**
     * Returns the field itself, typed as ArrayList, which is null when the JSON has no
     * PromotionTargetMemberTierList key.
     */
    public ArrayList<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return PromotionTargetMemberTierList_2;
    }

    /**
     * A field named PromotionTargetMemberTierList would obscure the type of that name within this
     * class, so PromotionTargetMemberTierList.CREATOR in the constructor would refer to the field;
     * the suffix keeps the names apart while the annotation still binds the key.
     */
    @SerializedName("PromotionTargetMemberTierList")
    private ArrayList<PromotionTargetMemberTierList> PromotionTargetMemberTierList_2;

    public PromotionV2Data() {

    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PromotionId);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.TypeDef);
        dest.writeString(this.DiscountTypeDef);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeString(this.TargetTypeDef);
        dest.writeString(this.PromotionImageUrl);
        dest.writeByte(this.HasExcludedSalePage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.TotalSalePageCountForAllCategory);
        // The three booleans go out as single bytes, 1 or 0, and are read back as true for any
        // non-zero byte; HasPromotionImage and IsRegular follow the sale-page count here even
        // though they are declared after the lists.
        dest.writeByte(this.HasPromotionImage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsRegular ? (byte) 1 : (byte) 0);
        // The lists come last, in the order member tiers, conditions, categories. writeTypedList
        // writes only each element's fields, so the reader must pass the matching CREATOR in that
        // order, and a null list is read back as null.
        dest.writeTypedList(this.PromotionTargetMemberTierList_2);
        dest.writeTypedList(this.ConditionList);
        dest.writeTypedList(this.CategoryList);
    }

    protected PromotionV2Data(Parcel in) {
        this.PromotionId = in.readInt();
        this.Name = in.readString();
        this.Description = in.readString();
        this.TypeDef = in.readString();
        this.DiscountTypeDef = in.readString();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.TargetTypeDef = in.readString();
        this.PromotionImageUrl = in.readString();
        this.HasExcludedSalePage = in.readByte() != 0;
        this.TotalSalePageCountForAllCategory = in.readInt();
        this.HasPromotionImage = in.readByte() != 0;
        this.IsRegular = in.readByte() != 0;
        this.PromotionTargetMemberTierList_2 = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
        this.ConditionList = in.createTypedArrayList(PromotionConditionList.CREATOR);
        this.CategoryList = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Parcelable.Creator<PromotionV2Data> CREATOR = new Parcelable.Creator<PromotionV2Data>() {
        @Override
        public PromotionV2Data createFromParcel(Parcel source) {
            return new PromotionV2Data(source);
        }

        @Override
        public PromotionV2Data[] newArray(int size) {
            return new PromotionV2Data[size];
        }
    };
}
