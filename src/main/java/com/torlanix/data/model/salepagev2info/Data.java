/*
 * Models one sale page as returned in JSON: shop and category ids, titles and descriptions,
 * BigDecimal price ranges, dates, images, SKU data, shipping, installment, promotion and coupon
 * lists, and display flags. Gson fills the fields through their SerializedName keys, and
 * Parcelable lets a filled instance cross Android components, with nested objects such as
 * CategoryLevelName, MainImageVideo and FreeShippingTypeTag parcelling themselves. The Parcel
 * constructor mirrors writeToParcel call for call and in the same order, so adding or moving a
 * field means changing both methods at the same position.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.data.model.salepage.TradesOrderListUri;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * There are no setters, so after construction only Gson reflection or the Parcel constructor
 * assigns these fields; getters hand back the stored values and references directly.
 */
public class Data implements Parcelable {

    /**
     * Ids, counts and flags are boxed types so a key missing from the JSON stays null; a getter
     * can then return null, and unboxing that into a primitive throws NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ShopId")
    @Expose
    private Integer shopId;
    @SerializedName("ShopName")
    @Expose
    private String shopName;
    @SerializedName("ShopCategoryId")
    @Expose
    private Integer shopCategoryId;
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("CategoryLevelName")
    @Expose
    private CategoryLevelName categoryLevelName;
    @SerializedName("SubTitle")
    @Expose
    private String subTitle;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("SubDescript")
    @Expose
    private String subDescript;
    /**
     * Prices use BigDecimal so amounts keep their exact decimal digits; they are parcelled with
     * Java serialization rather than a Parcel primitive.
     */
    @SerializedName("SuggestPrice")
    @Expose
    private BigDecimal suggestPrice;
    @SerializedName("MinSuggestPrice")
    @Expose
    private BigDecimal minSuggestPrice;
    @SerializedName("MaxSuggestPrice")
    @Expose
    private BigDecimal maxSuggestPrice;
    @SerializedName("Price")
    @Expose
    private BigDecimal price;
    @SerializedName("MinPrice")
    @Expose
    private BigDecimal minPrice;
    @SerializedName("MaxPrice")
    @Expose
    private BigDecimal maxPrice;
    /**
     * TorlanixDate values are parcelled as nested Parcelables through readParcelable and
     * writeParcelable.
     */
    @SerializedName("SellingStartDateTime")
    @Expose
    private TorlanixDate sellingStartDateTime;
    @SerializedName("CreateDateTime")
    @Expose
    private TorlanixDate createDateTime;
    @SerializedName("ImageCount")
    @Expose
    private Integer imageCount;
    @SerializedName("ImageList")
    @Expose
    private List<SalePageImage> imageList = null;
    @SerializedName("MainImageVideo")
    @Expose
    private MainImageVideo mainImageVideo;
    @SerializedName("HasSKU")
    @Expose
    private Boolean hasSKU;
    @SerializedName("StatusDef")
    @Expose
    private String statusDef;
    /**
     * These ids are parcelled with the untyped writeList and readList pair, unlike the typed lists
     * around them.
     */
    @SerializedName("SaleProductSKUIdList")
    @Expose
    private List<Integer> saleProductSKUIdList = null;
    @SerializedName("SKUPropertySetList")
    @Expose
    private List<SKUPropertySet> sKUPropertySetList = null;
    @SerializedName("IsLimit")
    @Expose
    private Boolean isLimit;
    @SerializedName("IsShareToBuy")
    @Expose
    private Boolean isShareToBuy;
    @SerializedName("IsAPPOnly")
    @Expose
    private Boolean isAPPOnly;
    @SerializedName("MajorList")
    @Expose
    private List<SalePageMajor> majorList = null;
    @SerializedName("SalePageGiftList")
    @Expose
    private List<SalePageGift> salePageGiftList = null;
    @SerializedName("UpdatedDateTime")
    @Expose
    private TorlanixDate updatedDateTime;
    @SerializedName("PayProfileTypeDefList")
    @Expose
    private List<String> payProfileTypeDefList = null;
    @SerializedName("ShippingTypeList")
    @Expose
    private List<SalePageShippingType> shippingTypeList = null;
    @SerializedName("InstallmentList")
    @Expose
    private List<InstallmentShopInstallmentList> installmentList = null;
    @SerializedName("SalePageShowShippingTypeLists")
    @Expose
    private SalePageShowShippingTypeLists salePageShowShippingTypeLists;
    @SerializedName("IsShowSoldQty")
    @Expose
    private Boolean isShowSoldQty;
    @SerializedName("SoldQty")
    @Expose
    private Integer soldQty;
    @SerializedName("IsShowTradesOrderList")
    @Expose
    private Boolean isShowTradesOrderList;
    @SerializedName("TradesOrderListUri")
    @Expose
    private TradesOrderListUri tradesOrderListUri;
    @SerializedName("IsExcludeECouponDiscount")
    @Expose
    private Boolean isExcludeECouponDiscount;
    @SerializedName("IsDisplayExcludeECouponDiscount")
    @Expose
    private Boolean isDisplayExcludeECouponDiscount;
    /**
     * Promotion sits in this package with no import; like the other list element types it supplies
     * the CREATOR the Parcel constructor passes to createTypedArrayList.
     */
    @SerializedName("Promotions")
    @Expose
    private List<Promotion> promotions = null;
    @SerializedName("ECoupons")
    @Expose
    private List<ECouponShopECoupon> eCoupons = null;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("FreeShippingTypeTag")
    @Expose
    private FreeShippingTypeTag freeShippingTypeTag;
    /**
     * The threshold is a Double, parcelled through writeValue and readValue so null survives the
     * round trip.
     */
    @SerializedName("PurchaseExtraAmountThreshold")
    @Expose
    private Double purchaseExtraAmountThreshold;
    @SerializedName("IsPurchaseExtra")
    @Expose
    private Boolean isPurchaseExtra;
    @SerializedName("SalePageKindDef")
    @Expose
    private String salePageKindDef;
    @SerializedName("CanOverseaShipping")
    @Expose
    private Boolean canOverseaShipping;

    /**
     * Android looks up this public static CREATOR by name when unparcelling; createFromParcel
     * delegates to the Parcel constructor and newArray builds typed arrays.
     */
    public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        public Data[] newArray(int size) {
            return (new Data[size]);
        }

    };

    /**
     * Gson can use this no-argument constructor and then set fields by reflection; until that
     * happens every field is null.
     */
    public Data() {
        // empty constructor
    }

    /**
     * Reads in the same order as writeToParcel; a single mismatch in order or call type shifts
     * every later read and yields wrong values or a cast failure.
     */
    protected Data(Parcel in) {
        // readValue returns null when writeValue was given null, because the leading type tag
        // marks the null without a value.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.shopId = ((Integer) in.readValue((Integer.class
                .getClassLoader())));
        this.shopName = in.readString();
        this.shopCategoryId = ((Integer) in.readValue((Integer.class
                .getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class
                .getClassLoader())));
        this.categoryName = in.readString();
        // readParcelable reads the class name written by writeParcelable and calls that class's
        // CREATOR, and a null written there comes back as null. The class loader is passed so app
        // classes can be found.
        this.categoryLevelName = in.readParcelable(CategoryLevelName.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        this.shortDescription = in.readString();
        this.subDescript = in.readString();
        // Each BigDecimal is read back through Java serialization in the same order the six prices
        // were written; a null price comes back as null.
        this.suggestPrice = ((BigDecimal) in.readSerializable());
        this.minSuggestPrice = ((BigDecimal) in.readSerializable());
        this.maxSuggestPrice = ((BigDecimal) in.readSerializable());
        this.price = ((BigDecimal) in.readSerializable());
        this.minPrice = ((BigDecimal) in.readSerializable());
        this.maxPrice = ((BigDecimal) in.readSerializable());
        this.sellingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.createDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.imageCount = ((Integer) in.readValue((Integer.class
                .getClassLoader())));
        // createTypedArrayList rebuilds items with the element CREATOR; a list written as null,
        // marked by count -1, comes back as null rather than empty.
        this.imageList = in.createTypedArrayList(SalePageImage.CREATOR);
        this.mainImageVideo = in.readParcelable(MainImageVideo.class.getClassLoader());
        this.hasSKU = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.statusDef = in.readString();
        // A fresh list is filled by readList, so a null list written by writeList comes back here
        // as an empty list, not null.
        this.saleProductSKUIdList = new ArrayList<Integer>();
        in.readList(this.saleProductSKUIdList, (Integer.class
                .getClassLoader()));
        this.sKUPropertySetList = in.createTypedArrayList(SKUPropertySet.CREATOR);
        this.isLimit = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isShareToBuy = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isAPPOnly = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.majorList = in.createTypedArrayList(SalePageMajor.CREATOR);
        this.salePageGiftList = in.createTypedArrayList(SalePageGift.CREATOR);
        this.updatedDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // createStringArrayList likewise returns null for a list written as null.
        this.payProfileTypeDefList = in.createStringArrayList();
        this.shippingTypeList = in.createTypedArrayList(SalePageShippingType.CREATOR);
        this.installmentList = in.createTypedArrayList(InstallmentShopInstallmentList.CREATOR);
        this.salePageShowShippingTypeLists = in.readParcelable(SalePageShowShippingTypeLists.class.getClassLoader());
        this.isShowSoldQty = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.soldQty = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isShowTradesOrderList = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.tradesOrderListUri = in.readParcelable(TradesOrderListUri.class.getClassLoader());
        this.isExcludeECouponDiscount = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isDisplayExcludeECouponDiscount = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.promotions = in.createTypedArrayList(Promotion.CREATOR);
        this.eCoupons = in.createTypedArrayList(ECouponShopECoupon.CREATOR);
        this.description = in.readString();
        this.freeShippingTypeTag = in.readParcelable(FreeShippingTypeTag.class.getClassLoader());
        // The cast must match the Double that writeValue tagged; if the read order drifts, a
        // different tagged type arrives here and the cast throws ClassCastException.
        this.purchaseExtraAmountThreshold = (Double) in.readValue(Double.class.getClassLoader());
        this.isPurchaseExtra = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.salePageKindDef = in.readString();
        this.canOverseaShipping = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public Integer getId() {
        return id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getShopCategoryId() {
        return shopCategoryId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSubDescript() {
        return subDescript;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public BigDecimal getMinSuggestPrice() {
        return minSuggestPrice;
    }

    public BigDecimal getMaxSuggestPrice() {
        return maxSuggestPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public TorlanixDate getSellingStartDateTime() {
        return sellingStartDateTime;
    }

    public List<SalePageImage> getImageList() {
        return imageList;
    }

    public MainImageVideo getMainImageVideo() {
        return mainImageVideo;
    }

    public Boolean getHasSKU() {
        return hasSKU;
    }

    public String getStatusDef() {
        return statusDef;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's data.
     */
    public List<SKUPropertySet> getsKUPropertySetList() {
        return sKUPropertySetList;
    }

    public Boolean getShareToBuy() {
        return isShareToBuy;
    }

    public List<SalePageMajor> getMajorList() {
        return majorList;
    }

    public List<SalePageGift> getSalePageGiftList() {
        return salePageGiftList;
    }

    public List<String> getPayProfileTypeDefList() {
        return payProfileTypeDefList;
    }

    public List<SalePageShippingType> getShippingTypeList() {
        return shippingTypeList;
    }

    public List<InstallmentShopInstallmentList> getInstallmentList() {
        return installmentList;
    }

    /**
     * The flag and the quantity are returned separately: getSoldQty hands back soldQty even when
     * this flag is false or null.
     */
    public Boolean getShowSoldQty() {
        return isShowSoldQty;
    }

    public Integer getSoldQty() {
        return soldQty;
    }

    public Boolean getShowTradesOrderList() {
        return isShowTradesOrderList;
    }

    public TradesOrderListUri getTradesOrderListUri() {
        return tradesOrderListUri;
    }

    public Boolean getDisplayExcludeECouponDiscount() {
        return isDisplayExcludeECouponDiscount;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ECouponShopECoupon> geteCoupons() {
        return eCoupons;
    }

    public FreeShippingTypeTag getFreeShippingTypeTag() {
        return freeShippingTypeTag;
    }

    public Double getPurchaseExtraAmountThreshold() {
        return purchaseExtraAmountThreshold;
    }

    public Boolean getPurchaseExtra() {
        return isPurchaseExtra;
    }

    public String getSalePageKindDef() {
        return salePageKindDef;
    }

    public Boolean getCanOverseaShipping() {
        return canOverseaShipping;
    }

    /**
     * Returns 0, declaring no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, and passes flags on to
     * the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag, which lets readValue restore Integer, Boolean and Double
        // values as well as null.
        dest.writeValue(id);
        dest.writeValue(shopId);
        dest.writeString(shopName);
        dest.writeValue(shopCategoryId);
        dest.writeValue(categoryId);
        dest.writeString(categoryName);
        // writeParcelable writes the class name before the object so readParcelable can find its
        // CREATOR; a null object writes a null name.
        dest.writeParcelable(this.categoryLevelName, flags);
        dest.writeString(subTitle);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(subDescript);
        // writeSerializable accepts null and otherwise writes the BigDecimal through Java
        // serialization, which is larger and slower than a Parcel primitive.
        dest.writeSerializable(suggestPrice);
        dest.writeSerializable(minSuggestPrice);
        dest.writeSerializable(maxSuggestPrice);
        dest.writeSerializable(price);
        dest.writeSerializable(minPrice);
        dest.writeSerializable(maxPrice);
        dest.writeParcelable(this.sellingStartDateTime, flags);
        dest.writeParcelable(this.createDateTime, flags);
        dest.writeValue(imageCount);
        // writeTypedList writes -1 for a null list, otherwise the count followed by each element
        // through its own writeToParcel.
        dest.writeTypedList(imageList);
        dest.writeParcelable(this.mainImageVideo, flags);
        dest.writeValue(hasSKU);
        dest.writeString(statusDef);
        // The untyped writeList tags each element, and its reader turns a null list into an empty
        // one.
        dest.writeList(saleProductSKUIdList);
        dest.writeTypedList(sKUPropertySetList);
        dest.writeValue(isLimit);
        dest.writeValue(isShareToBuy);
        dest.writeValue(isAPPOnly);
        dest.writeTypedList(majorList);
        dest.writeTypedList(salePageGiftList);
        dest.writeParcelable(this.updatedDateTime, flags);
        dest.writeStringList(payProfileTypeDefList);
        dest.writeTypedList(shippingTypeList);
        dest.writeTypedList(installmentList);
        dest.writeParcelable(this.salePageShowShippingTypeLists, flags);
        dest.writeValue(isShowSoldQty);
        dest.writeValue(soldQty);
        dest.writeValue(isShowTradesOrderList);
        dest.writeParcelable(this.tradesOrderListUri, flags);
        dest.writeValue(isExcludeECouponDiscount);
        dest.writeValue(isDisplayExcludeECouponDiscount);
        dest.writeTypedList(promotions);
        dest.writeTypedList(eCoupons);
        dest.writeString(description);
        dest.writeParcelable(this.freeShippingTypeTag, flags);
        dest.writeValue(purchaseExtraAmountThreshold);
        dest.writeValue(isPurchaseExtra);
        dest.writeString(salePageKindDef);
        // Last field written; any field added after it must also be read last in the Parcel
        // constructor.
        dest.writeValue(canOverseaShipping);
    }
}
