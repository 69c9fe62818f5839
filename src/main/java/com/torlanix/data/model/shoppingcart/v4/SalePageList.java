/*
 * Describes one sale page entry. It holds the product and SKU ids, title, quantity and its limit,
 * price, discount and payment figures, the picture and SKU display text, dimensions, the pay,
 * delivery, gift and promotion lists, and the purchase-extra settings. Gson fills it from JSON
 * through the @SerializedName keys, and it is parcelable so a whole entry, with its nested lists,
 * can be passed between Android components. writeToParcel and the parcel constructor walk the same
 * 35 fields in the same order, so a new field must be added at the same position in both. Only
 * quantity has a setter.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalePageList implements Parcelable {
    /**
     * Taken from the JSON as it is; nothing in this class derives it from Qty or TotalPayment.
     */
    @Expose
    @SerializedName("AveragePayment")
    private Double mAveragePayment;
    @Expose
    @SerializedName("SalePageGroupSeq")
    private Integer SalePageGroupSeq;
    @Expose
    @SerializedName("SalePageId")
    private Integer SalePageId;
    @Expose
    @SerializedName("SaleProductId")
    private Integer SaleProductId;
    @Expose
    @SerializedName("SaleProductSKUId")
    private Integer SaleProductSKUId;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Qty")
    private Integer Qty;
    @Expose
    @SerializedName("QtyLimit")
    private Integer QtyLimit;
    /**
     * Price, the three discount fields and TotalPrice are Integer, while TotalDiscount,
     * TotalPayment and AveragePayment are Double; the parcel casts depend on these types staying
     * as declared.
     */
    @Expose
    @SerializedName("Price")
    private Integer Price;
    @Expose
    @SerializedName("ECouponDiscount")
    private Integer ECouponDiscount;
    @Expose
    @SerializedName("PromotionDiscount")
    private Integer PromotionDiscount;
    @Expose
    @SerializedName("ReachQtyPromotionDiscount")
    private Integer ReachQtyPromotionDiscount;
    @Expose
    @SerializedName("TotalDiscount")
    private Double TotalDiscount;
    @Expose
    @SerializedName("TotalPayment")
    private Double TotalPayment;
    @Expose
    @SerializedName("TotalPrice")
    private Integer TotalPrice;
    @Expose
    @SerializedName("SKUPropertyDisplay")
    private String SKUPropertyDisplay;
    @Expose
    @SerializedName("PicUrl")
    private String PicUrl;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Expose
    @SerializedName("IsLimit")
    private Boolean IsLimit;
    @Expose
    @SerializedName("PayTypeList")
    private List<PayTypeList> mPayTypeList;
    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> mDeliveryTypeList;
    @Expose
    @SerializedName("TemperatureTypeDef")
    private String TemperatureTypeDef;
    @Expose
    @SerializedName("Length")
    private Integer Length;
    @Expose
    @SerializedName("Width")
    private Integer Width;
    @Expose
    @SerializedName("Height")
    private Integer Height;
    @Expose
    @SerializedName("Weight")
    private Integer Weight;

    @Expose
    @SerializedName("SalePageGiftList")
    private List<SalePageGiftList> salePageGiftList;

    @Expose
    @SerializedName("PromotionList")
    private List<SalePagePromotionList> promotionList;

    @Expose
    @SerializedName("SaleProductShippingTypeDef")
    private String saleProductShippingTypeDef;

    @Expose
    @SerializedName("SourceShopCategoryId")
    private Integer mSourceShopCategoryId;

    /**
     * A primitive, unlike the other flags, so it is false when never set, and the parcel stores it
     * as one byte instead of going through writeValue.
     */
    @Expose
    @SerializedName("IsExcludeECouponDiscount")
    private boolean isExcludeECouponDiscount;

    @Expose
    @SerializedName("SalePageKindDef")
    private String salePageKindDef;

    @Expose
    @SerializedName("IsPurchaseExtra")
    private Boolean isPurchaseExtra;

    @Expose
    @SerializedName("PurchaseExtraAmountThreshold")
    private Double purchaseExtraAmountThreshold;

    @Expose
    @SerializedName("Code")
    private String code;

    /**
     * Travels only through JSON and the parcel; no getter returns it.
     */
    @Expose
    @SerializedName("IsReachPurchaseExtraAmountThreshold")
    private Boolean isReachPurchaseExtraAmountThreshold;

    public Double getAveragePayment() {
        return mAveragePayment;
    }

    /**
     * Gives each of the four lists an empty instance, so an object built in code returns empty
     * lists rather than null; all scalar fields stay null, except the primitive flag, which starts
     * false.
     */
    public SalePageList() {
        this.mPayTypeList = new ArrayList<>();
        this.mDeliveryTypeList = new ArrayList<>();
        this.salePageGiftList = new ArrayList<>();
        this.promotionList = new ArrayList<>();
    }

    public Integer getSourceShopCategoryId() {
        return mSourceShopCategoryId;
    }

    public Integer getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }

    public Integer getSalePageId() {
        return SalePageId;
    }

    public Integer getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getQty() {
        return Qty;
    }

    /**
     * Changes Qty alone, without checking QtyLimit or touching any total, so TotalPayment and
     * TotalPrice keep their earlier values until new data arrives.
     */
    public void setQty(Integer qty) {
        this.Qty = qty;
    }

    public Integer getQtyLimit() {
        return QtyLimit;
    }

    public Double getTotalDiscount() {
        return TotalDiscount;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public String getSKUPropertyDisplay() {
        return SKUPropertyDisplay;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    /**
     * Returns the live list, so a caller's edits change this object.
     */
    public List<SalePageGiftList> getSalePageGiftList() {
        return salePageGiftList;
    }

    public List<SalePagePromotionList> getPromotionList() {
        return promotionList;
    }

    public String getSaleProductShippingTypeDef() {
        return saleProductShippingTypeDef;
    }

    /**
     * Never null, because the backing field is a primitive.
     */
    public boolean getIsExcludeECouponDiscount() {
        return isExcludeECouponDiscount;
    }

    public String getSalePageKindDef() {
        return salePageKindDef;
    }

    /**
     * May return null, since the field is boxed and nothing gives it a default.
     */
    public Boolean getIsPurchaseExtra() {
        return isPurchaseExtra;
    }

    public Double getPurchaseExtraAmountThreshold() {
        return purchaseExtraAmountThreshold;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The constructor reads the same 35 entries in this exact
        // sequence, and a Parcel stores no names, so one skipped or swapped line shifts every
        // later read.
        dest.writeValue(mAveragePayment);
        dest.writeValue(SalePageGroupSeq);
        dest.writeValue(SalePageId);
        dest.writeValue(SaleProductId);
        dest.writeValue(SaleProductSKUId);
        dest.writeString(Title);
        dest.writeValue(Qty);
        dest.writeValue(QtyLimit);
        dest.writeValue(Price);
        dest.writeValue(ECouponDiscount);
        dest.writeValue(PromotionDiscount);
        dest.writeValue(ReachQtyPromotionDiscount);
        dest.writeValue(TotalDiscount);
        dest.writeValue(TotalPayment);
        dest.writeValue(TotalPrice);
        // A typed list writes its size, then each element's own data without a class name, so the
        // reader must name the element's CREATOR; a null list is written as -1.
        dest.writeTypedList(mPayTypeList);
        dest.writeTypedList(mDeliveryTypeList);
        dest.writeString(SKUPropertyDisplay);
        dest.writeString(PicUrl);
        dest.writeValue(IsLimit);
        dest.writeString(TemperatureTypeDef);
        dest.writeValue(Length);
        dest.writeValue(Width);
        dest.writeValue(Height);
        dest.writeValue(Weight);
        dest.writeTypedList(salePageGiftList);
        dest.writeTypedList(promotionList);
        dest.writeString(saleProductShippingTypeDef);
        dest.writeValue(mSourceShopCategoryId);
        // One byte, 1 for true and 0 for false, matched by readByte() != 0 in the constructor.
        dest.writeByte((byte) (isExcludeECouponDiscount ? 1 : 0));
        dest.writeString(salePageKindDef);
        dest.writeValue(isPurchaseExtra);
        dest.writeValue(purchaseExtraAmountThreshold);
        dest.writeString(code);
        dest.writeValue(isReachPurchaseExtraAmountThreshold);
    }

    /**
     * Rebuilds the object from a parcel made by writeToParcel; each cast assumes the entry at that
     * position was written with the same boxed type.
     */
    protected SalePageList(Parcel in) {
        mAveragePayment = (Double) in.readValue(Double.class.getClassLoader());
        SalePageGroupSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        SalePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        SaleProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        SaleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        Title = in.readString();
        Qty = (Integer) in.readValue(Integer.class.getClassLoader());
        QtyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        Price = (Integer) in.readValue(Integer.class.getClassLoader());
        ECouponDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        PromotionDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        ReachQtyPromotionDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        TotalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        TotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        TotalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so these lists can be
        // null after unparceling, even though the no-arg constructor never leaves them null.
        mPayTypeList = in.createTypedArrayList(PayTypeList.CREATOR);
        mDeliveryTypeList = in.createTypedArrayList(DeliveryTypeList.CREATOR);
        SKUPropertyDisplay = in.readString();
        PicUrl = in.readString();
        IsLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        TemperatureTypeDef = in.readString();
        Length = (Integer) in.readValue(Integer.class.getClassLoader());
        Width = (Integer) in.readValue(Integer.class.getClassLoader());
        Height = (Integer) in.readValue(Integer.class.getClassLoader());
        Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        salePageGiftList = in.createTypedArrayList(SalePageGiftList.CREATOR);
        promotionList = in.createTypedArrayList(SalePagePromotionList.CREATOR);
        saleProductShippingTypeDef = in.readString();
        mSourceShopCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true.
        isExcludeECouponDiscount = in.readByte() != 0;
        salePageKindDef = in.readString();
        isPurchaseExtra = (Boolean) in.readValue(Boolean.class.getClassLoader());
        purchaseExtraAmountThreshold = (Double) in.readValue(Double.class.getClassLoader());
        code = in.readString();
        isReachPurchaseExtraAmountThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this field by name when it rebuilds entries, including those nested in
     * SalePageGroupList, so it must stay public, static and named CREATOR.
     */
    public static final Creator<SalePageList> CREATOR = new Creator<SalePageList>() {
        @Override
        public SalePageList createFromParcel(Parcel in) {
            return new SalePageList(in);
        }

        @Override
        public SalePageList[] newArray(int size) {
            return new SalePageList[size];
        }
    };
}
