/*
 * Wraps the main sale-page response: a return code, a Data object and a message. Package-private
 * accessors turn a missing Data into a default of 0, false, "", null or an empty list, so callers
 * do not need their own null checks. Several list accessors copy Data's lists into new ArrayLists.
 * writeToParcel writes the three fields with writeValue, and CREATOR reads them back with
 * readValue in the same order, using the implicit no-argument constructor.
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

import java.util.ArrayList;
import java.util.List;

public class SalePageV2Info implements Parcelable
{

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private Data data;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getReturnCode()
    {
        return this.returnCode;
    }

    public Data getData()
    {
        return this.data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // All three fields go through writeValue, so the strings also get a type tag. CREATOR must
        // use readValue to match.
        dest.writeValue(this.returnCode);
        dest.writeValue(this.data);
        dest.writeValue(this.message);
    }



    /**
     * Returns 0 when Data is absent, as do the other int accessors.
     */
    int getShopId()
    {
        return (this.data != null ? this.data.getShopId() : 0);
    }

    int getShopCategoryId()
    {
        return (this.data != null ? this.data.getShopCategoryId() : 0);
    }

    int getSalePageId()
    {
        return (this.data != null ? this.data.getId() : 0);
    }

    String getTitle()
    {
        return (this.data != null ? this.data.getTitle() : "");
    }

    /**
     * The ArrayList copy constructor needs a non-null list from Data. Callers may change the copy
     * without touching Data's list.
     */
    ArrayList<SalePageImage> getImageList()
    {
        return this.data != null ? new ArrayList<>(this.data.getImageList()) : new ArrayList<SalePageImage>();
    }

    /**
     * Returns the PicUrl of the first image, or "" when the list is empty. For example, images [a,
     * b] give a's URL.
     */
    String getPicURL()
    {
        String imgURL = "";
        List<SalePageImage> imageList = getImageList();
        if (imageList != null && imageList.size() > 0) imgURL = imageList.get(0).PicUrl;
        return imgURL;
    }

    String getShopName()
    {
        return this.data != null ? this.data.getShopName() : "";
    }

    String getSubDescript()
    {
        return this.data != null ? this.data.getSubDescript() : "";
    }

    boolean hasSKU()
    {
        return (this.data != null ? this.data.getHasSKU() : false);
    }

    ArrayList<SalePageMajor> getMajorList()
    {
        return this.data != null ? new ArrayList<>(this.data.getMajorList()) : new ArrayList<SalePageMajor>();
    }

    /**
     * Returns null instead of "" when Data is absent; getShortDescription below does the same.
     */
    String getShopCategoryText()
    {
        return this.data != null ? this.data.getCategoryName() : null;
    }

    String getShortDescription()
    {
        return this.data != null ? this.data.getShortDescription() : null;
    }

    ArrayList<SKUPropertySet> getSKUPropertySetList()
    {
        return this.data != null ? new ArrayList<>(this.data.getsKUPropertySetList()) : new ArrayList<SKUPropertySet>();
    }

    ArrayList<String> getPayProfileTypeDefList()
    {
        return this.data != null ? new ArrayList<>(this.data.getPayProfileTypeDefList()) : new ArrayList<String>();
    }

    ArrayList<SalePageShippingType> getShippingTypeList()
    {
        return this.data != null ? new ArrayList<>(this.data.getShippingTypeList()) : new ArrayList<SalePageShippingType>();
    }

    ArrayList<InstallmentShopInstallmentList> getInstallmentList()
    {
        return this.data != null ? new ArrayList<>(this.data.getInstallmentList()) : new ArrayList<InstallmentShopInstallmentList>();
    }

    String getStatusDef()
    {
        return this.data != null ? this.data.getStatusDef() : "";
    }

    boolean isDisplayExcludeECouponDiscount()
    {
        return this.data != null ? this.data.getDisplayExcludeECouponDiscount() : false;
    }

    boolean isShowSoldQty()
    {
        return (this.data != null ? this.data.getShowSoldQty() : false);
    }

    int getSoldQty()
    {
        return (this.data != null ? this.data.getSoldQty() : 0);
    }

    boolean isShowTradesOrderList()
    {
        return (this.data != null ? this.data.getShowTradesOrderList() : false);
    }

    /**
     * Delegates to getBuyerListUrl, which returns the URI's Path or "" when Data or the URI is
     * missing.
     */
    String getTradesOrderListUri()
    {
        return (this.data != null ? getBuyerListUrl() : "");
    }

    TorlanixDate getSellingStartDateTime()
    {
        return this.data != null ? this.data.getSellingStartDateTime() : null;
    }

    boolean isShareToBuy()
    {
        return this.data != null ? this.data.getShareToBuy() : false;
    }

    /**
     * Returns whatever Data gives back; this method makes no copy, unlike the image and major list
     * accessors.
     */
    List<Promotion> getPromotions()
    {
        return this.data != null ? this.data.getPromotions() : new ArrayList<Promotion>();
    }

    List<SalePageGift> getGifts()
    {
        return this.data != null ? getSalePageGiftList() : new ArrayList<SalePageGift>();
    }

    List<ECouponShopECoupon> getECoupons()
    {
        return this.data != null ? this.data.geteCoupons() : new ArrayList<ECouponShopECoupon>();
    }

    /**
     * A tag string comes back only when Data, the tag object and its has-tag flag are all present
     * and true. In every other case the result is null.
     */
    String getFreeShippingTag() {
        if (data == null) return null;
        FreeShippingTypeTag freeShippingTag = data.getFreeShippingTypeTag();
        String tagText = null;
        if (freeShippingTag != null && freeShippingTag.getHasFreeShippingTypeTag()) {
            tagText = freeShippingTag.getBestFreeShippingTypeTag();
        }
        return tagText;
    }

    MainImageVideo getMainImageVideo() {
        return this.data != null ? data.getMainImageVideo() : null;
    }

    /**
     * Returns 0.0 when Data is absent.
     */
    Double getPurchaseExtraAmountThreshold() {
        return this.data != null ? data.getPurchaseExtraAmountThreshold(): 0.0;
    }

    boolean getIsPurchaseExtra() {
        return (this.data != null ? data.getPurchaseExtra() : false);
    }

    private List<SalePageGift> getSalePageGiftList()
    {
        return (this.data != null ? this.data.getSalePageGiftList() : new ArrayList<SalePageGift>());
    }


    /**
     * Checks for the URI before reading Path, so a missing URI yields "".
     */
    private String getBuyerListUrl()
    {
        return (this.data != null && this.data.getTradesOrderListUri() != null ? this.data.getTradesOrderListUri().Path : "");
    }

    String getSalePageKindDef() {
        return (this.data != null ? data.getSalePageKindDef() : "");
    }

    boolean getCanOverseaShipping() {
        return (this.data != null ? data.getCanOverseaShipping() : false);
    }

    public static final Creator<SalePageV2Info> CREATOR = new Creator<SalePageV2Info>()
    {
        @Override
        public SalePageV2Info createFromParcel(Parcel source)
        {
            // Uses the implicit default constructor, since the class declares none, and then sets
            // the fields directly.
            SalePageV2Info info = new SalePageV2Info();
            // Reads return code, data and message in the order writeToParcel wrote them, and casts
            // each value back to its field type.
            info.returnCode = (String) source.readValue(String.class.getClassLoader());
            info.data = (Data) source.readValue(Data.class.getClassLoader());
            info.message = (String) source.readValue(String.class.getClassLoader());
            return info;
        }

        @Override
        public SalePageV2Info[] newArray(int size)
        {
            return new SalePageV2Info[size];
        }

    };
}
