/*
 * Holds one shop's cart payload: sale-page lists (sold out, unmapped to checkout, grouped, below
 * an extra-purchase threshold), selected pay and shipping groups, totals and discounts, coupon and
 * promotion lists, member-tier data, shipping areas, weight and loyalty points. Gson fills the
 * fields from the JSON keys in their SerializedName annotations, and getters hand them out. The
 * one setter changes the selected coupon id, which is parceled with everything else, so a value
 * set before parceling is restored afterwards. The Parcel constructor must read each field in
 * exactly the order writeToParcel writes it.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartData implements Parcelable {

    /**
     * Returns a primitive, so an instance whose flag was never set reports false; the flags
     * declared as boxed Boolean can return null instead.
     */
    public boolean getEnableECouponSelect() {
        return isEnableECouponSelect;
    }

    /**
     * Unlike the lists created empty at declaration, reachQtyPromotionList starts null, so this
     * can return null when the list was never filled.
     */
    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return reachQtyPromotionList;
    }

    /**
     * Null is accepted here and survives a parcel round trip as null, because the field goes
     * through writeValue and readValue.
     */
    public void setSelectedECouponSlaveId(Integer mSelectedECouponSlaveId) {
        this.mSelectedECouponSlaveId = mSelectedECouponSlaveId;
    }

    public Integer getSelectedECouponSlaveId() {
        return mSelectedECouponSlaveId;
    }

    public String getShopName() {
        return ShopName;
    }

    @Expose
    @SerializedName("ShopId")
    private Integer ShopId;
    @Expose
    @SerializedName("ShopName")
    private String ShopName;
    /**
     * Lists given an empty ArrayList at declaration are non-null on a freshly constructed
     * instance; after a parcel round trip they are null only if they were null when written.
     */
    @Expose
    @SerializedName("SoldoutSalePageList")
    private List<SalePageList> SoldoutSalePageList = new ArrayList<>();
    @Expose
    @SerializedName("UnMappingCheckoutSalePageList")
    private List<SalePageList> UnMappingCheckoutSalePageList = new ArrayList<>();
    @Expose
    @SerializedName("SalePageGroupList")
    private List<SalePageGroupList> SalePageGroupList_2 = new ArrayList<>();
    @Expose
    @SerializedName("CheckoutType")
    private CheckoutType CheckoutType;
    @Expose
    @SerializedName("InstallmentList")
    private List<InstallmentList> InstallmentList_2 = new ArrayList<>();
    @Expose
    @SerializedName("SelectedCheckoutPayTypeGroup")
    private DisplayPayTypeList SelectedCheckoutPayTypeGroup;
    @Expose
    @SerializedName("SelectedCheckoutShippingTypeGroup")
    private DisplayShippingTypeList SelectedCheckoutShippingTypeGroup;
    @Expose
    @SerializedName("PayShippingMappingList")
    private List<PayShippingMappingList> PayShippingMappingList_2 = new ArrayList<>();
    @Expose
    @SerializedName("TotalQty")
    private Integer TotalQty;
    @Expose
    @SerializedName("SalePageCount")
    private Integer SalePageCount;
    @Expose
    @SerializedName("TotalPrice")
    private Double TotalPrice;
    @Expose
    @SerializedName("TotalPayment")
    private Double TotalPayment;
    @Expose
    @SerializedName("TotalFee")
    private Double TotalFee;
    @Expose
    @SerializedName("SubTotalPayment")
    private Double subTotalPayment;
    /**
     * Starts null, like reachQtyPromotionList and shippingAreaList, so getECouponCouponDetailList
     * may return null.
     */
    @Expose
    @SerializedName("ECouponList")
    private List<ECouponCouponDetail> mECouponCouponDetailList;
    @Expose
    @SerializedName("HasActiveEcouponCode")
    private Boolean hasActiveEcouponCode;
    @Expose
    @SerializedName("PromotionDiscount")
    private Double promotionDiscount;
    @Expose
    @SerializedName("ECouponDiscount")
    private Double eCouponDiscount;
    @Expose
    @SerializedName("ReachQtyPromotionDiscount")
    private Double reachQtyPromotionDiscount;
    @Expose
    @SerializedName("SelectedECouponSlaveId")
    private Integer mSelectedECouponSlaveId;
    @Expose
    @SerializedName("PromotionList")
    private List<PromotionList> promotionList = new ArrayList<>();
    @Expose
    @SerializedName("ReachQtyPromotionList")
    private List<ReachQtyPromotionList> reachQtyPromotionList;
    /**
     * isEnableECouponSelect and hasCrmShopContract are primitives, so they cannot be null and are
     * parceled as single bytes rather than through writeValue.
     */
    @Expose
    @SerializedName("IsEnableECouponSelect")
    private boolean isEnableECouponSelect;
    @Expose
    @SerializedName("HasCrmShopContract")
    private boolean hasCrmShopContract;
    @Expose
    @SerializedName("CrmMemberTier")
    private PromotionTargetMemberTierList crmMemberTier;
    @Expose
    @SerializedName("MemberTierPromotionDiscount")
    private Double memberTierPromotionDiscount;
    @Expose
    @SerializedName("TotalSalePageCount")
    private Integer totalSalePageCount;
    @Expose
    @SerializedName("UnReachPurchaseExtraAmount")
    private Double unReachPurchaseExtraAmount;
    @Expose
    @SerializedName("UnReachPurchaseExtraAmountThresholdSalePageList")
    private List<SalePageList> unReachPurchaseExtraAmountThresholdSalePageList = new ArrayList<>();
    @Expose
    @SerializedName("CanOverseaShipping")
    private Boolean canOverseaShipping;
    @Expose
    @SerializedName("HasOverseaSalePage")
    private Boolean hasOverseaSalePage;
    @Expose
    @SerializedName("ShippingAreaList")
    private List<ShippingArea> shippingAreaList;
    @Expose
    @SerializedName("SelectedShippingArea")
    private ShippingArea selectedShippingArea;
    /**
     * BigDecimal is not Parcelable, so writeToParcel carries it with writeSerializable and the
     * constructor casts the result of readSerializable back.
     */
    @Expose
    @SerializedName("TotalWeight")
    private BigDecimal totalWeight;
    @Expose
    @SerializedName("LoyaltyPoint")
    private LoyaltyPoint loyaltyPoint;

    /**
     * Getters return the field objects themselves, not copies, so changing a returned list changes
     * this object's state and what is later parceled.
     */
    public List<ECouponCouponDetail> getECouponCouponDetailList() {
        return mECouponCouponDetailList;
    }

    public List<SalePageList> getSoldoutSalePageList() {
        return SoldoutSalePageList;
    }

    public List<SalePageList> getUnMappingCheckoutSalePageList() {
        return UnMappingCheckoutSalePageList;
    }

    public List<SalePageGroupList> getSalePageGroupList() {
        return SalePageGroupList_2;
    }

    public CheckoutType getCheckoutType() {
        return CheckoutType;
    }

    public DisplayPayTypeList getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public DisplayShippingTypeList getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    public Integer getTotalQty() {
        return TotalQty;
    }

    public Integer getSalePageCount() {
        return SalePageCount;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public Double getTotalFee() {
        return TotalFee;
    }

    public Double getSubTotalPayment() {
        return subTotalPayment;
    }

    public Boolean getHasActiveEcouponCode() {
        return hasActiveEcouponCode;
    }

    public Double getPromotionDiscount() {
        return promotionDiscount;
    }

    public Double getECouponDiscount() {
        return eCouponDiscount;
    }

    public Double getReachQtyPromotionDiscount() {
        return reachQtyPromotionDiscount;
    }

    public List<PromotionList> getPromotionList() {
        return promotionList;
    }

    public boolean hasCrmShopContract() {
        return hasCrmShopContract;
    }

    public PromotionTargetMemberTierList getCrmMemberTier() {
        return crmMemberTier;
    }

    public Double getMemberTierPromotionDiscount() {
        return memberTierPromotionDiscount;
    }

    public Integer getTotalSalePageCount() {
        return totalSalePageCount;
    }

    public Double getUnReachPurchaseExtraAmount() {
        return unReachPurchaseExtraAmount;
    }

    public List<SalePageList> getUnReachPurchaseExtraAmountThresholdSalePageList() {
        return unReachPurchaseExtraAmountThresholdSalePageList;
    }

    public LoyaltyPoint getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public Boolean getCanOverseaShipping() {
        return canOverseaShipping;
    }

    public Boolean getHasOverseaSalePage() {
        return hasOverseaSalePage;
    }

    public List<ShippingArea> getShippingAreaList() {
        return shippingAreaList;
    }

    public ShippingArea getSelectedShippingArea() {
        return selectedShippingArea;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    // <editor-fold desc="Parcelable">
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order. Adding a field means adding a write here and a
        // read at the same position in the Parcel constructor; otherwise every later read lands on
        // the wrong data.
        dest.writeValue(this.ShopId);
        dest.writeString(this.ShopName);
        // writeTypedList writes the element count and then each element's fields without its class
        // name, so the reading side must pass the matching element CREATOR; a null list is written
        // as -1 and read back as null.
        dest.writeTypedList(this.SoldoutSalePageList);
        dest.writeTypedList(this.UnMappingCheckoutSalePageList);
        dest.writeTypedList(this.SalePageGroupList_2);
        // writeParcelable, unlike writeTypedList, puts the class name first and allows null, which
        // lets readParcelable resolve the type through the class loader given in the constructor.
        dest.writeParcelable(this.CheckoutType, flags);
        dest.writeTypedList(this.InstallmentList_2);
        dest.writeParcelable(this.SelectedCheckoutPayTypeGroup, flags);
        dest.writeParcelable(this.SelectedCheckoutShippingTypeGroup, flags);
        dest.writeTypedList(this.PayShippingMappingList_2);
        dest.writeValue(this.TotalQty);
        dest.writeValue(this.SalePageCount);
        // Each boxed number or Boolean is tagged with its type, so null totals and discounts come
        // back as null rather than 0; the matching reads cast the returned Object back to Integer,
        // Double or Boolean.
        dest.writeValue(this.TotalPrice);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalFee);
        dest.writeValue(this.subTotalPayment);
        dest.writeTypedList(this.mECouponCouponDetailList);
        dest.writeValue(this.hasActiveEcouponCode);
        dest.writeValue(this.promotionDiscount);
        dest.writeValue(this.eCouponDiscount);
        dest.writeValue(this.reachQtyPromotionDiscount);
        dest.writeValue(this.mSelectedECouponSlaveId);
        dest.writeTypedList(this.promotionList);
        dest.writeTypedList(this.reachQtyPromotionList);
        // A true flag is written as byte 1 and a false one as byte 0; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isEnableECouponSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCrmShopContract ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.crmMemberTier, flags);
        dest.writeValue(this.memberTierPromotionDiscount);
        dest.writeValue(this.totalSalePageCount);
        dest.writeValue(this.unReachPurchaseExtraAmount);
        dest.writeTypedList(this.unReachPurchaseExtraAmountThresholdSalePageList);
        dest.writeValue(this.canOverseaShipping);
        dest.writeValue(this.hasOverseaSalePage);
        dest.writeTypedList(this.shippingAreaList);
        dest.writeParcelable(this.selectedShippingArea, flags);
        dest.writeSerializable(this.totalWeight);
        dest.writeParcelable(this.loyaltyPoint, flags);
    }

    /**
     * Leaves every field at its declared initial value, such as the empty lists; Gson can build an
     * instance through this constructor before filling the fields.
     */
    public ShoppingCartData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the 37 values in the order writeToParcel wrote them. Each read must match its write:
     * readValue for writeValue, createTypedArrayList for writeTypedList, readByte for writeByte,
     * readParcelable for writeParcelable and readSerializable for writeSerializable.
     */
    protected ShoppingCartData(Parcel in) {
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopName = in.readString();
        this.SoldoutSalePageList = in.createTypedArrayList(SalePageList.CREATOR);
        this.UnMappingCheckoutSalePageList = in.createTypedArrayList(SalePageList.CREATOR);
        this.SalePageGroupList_2 = in.createTypedArrayList(SalePageGroupList.CREATOR);
        this.CheckoutType = in.readParcelable(CheckoutType.class.getClassLoader());
        this.InstallmentList_2 = in.createTypedArrayList(InstallmentList.CREATOR);
        this.SelectedCheckoutPayTypeGroup = in.readParcelable(DisplayPayTypeList.class.getClassLoader());
        this.SelectedCheckoutShippingTypeGroup = in.readParcelable(DisplayShippingTypeList.class.getClassLoader());
        this.PayShippingMappingList_2 = in.createTypedArrayList(PayShippingMappingList.CREATOR);
        this.TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalFee = (Double) in.readValue(Double.class.getClassLoader());
        this.subTotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.mECouponCouponDetailList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
        this.hasActiveEcouponCode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.eCouponDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.reachQtyPromotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.mSelectedECouponSlaveId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotionList = in.createTypedArrayList(PromotionList.CREATOR);
        this.reachQtyPromotionList = in.createTypedArrayList(ReachQtyPromotionList.CREATOR);
        // These bytes carry no type tag, so they must be read with readByte, not readValue, or the
        // following reads go out of step.
        this.isEnableECouponSelect = in.readByte() != 0;
        this.hasCrmShopContract = in.readByte() != 0;
        this.crmMemberTier = in.readParcelable(PromotionTargetMemberTierList.class.getClassLoader());
        this.memberTierPromotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalSalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unReachPurchaseExtraAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.unReachPurchaseExtraAmountThresholdSalePageList = in.createTypedArrayList(SalePageList.CREATOR);
        this.canOverseaShipping = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasOverseaSalePage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shippingAreaList = in.createTypedArrayList(ShippingArea.CREATOR);
        this.selectedShippingArea = in.readParcelable(ShippingArea.class.getClassLoader());
        // Yields null when null was written, so getTotalWeight can return null after a round trip.
        this.totalWeight = (BigDecimal) in.readSerializable();
        this.loyaltyPoint = in.readParcelable(LoyaltyPoint.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a cart and newArray to allocate arrays of carts;
     * readParcelable in ShoppingCartV4 finds this field by name to restore the nested cart.
     */
    public static final Parcelable.Creator<ShoppingCartData> CREATOR = new Parcelable.Creator<ShoppingCartData>() {
        @Override
        public ShoppingCartData createFromParcel(Parcel source) {
            return new ShoppingCartData(source);
        }

        @Override
        public ShoppingCartData[] newArray(int size) {
            return new ShoppingCartData[size];
        }
    };
    // </editor-fold>
}
