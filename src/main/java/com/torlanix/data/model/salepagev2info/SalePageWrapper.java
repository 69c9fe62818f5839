/*
 * Combines a base sale page object, an optional additional-info object and optional real-time
 * data, and exposes them through one set of getters that fill in defaults. Price and status
 * getters use the real-time value first, then the base data, then zero or an empty string. Most
 * other getters read the base or additional info directly and return 0, false, "", null or an
 * empty list when that source is null. The two video helpers choose which source supplies a video
 * URL. Parceling writes the three parts in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SalePageShippingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalePageWrapper implements Parcelable {

    /**
     * Base sale page data. The no-argument constructor and EMPTY leave it unset, so getters that
     * dereference it without a null check (the price getters, getStatusDef, getCanOverseaShipping,
     * the purchase-extra getters and isHiddenSalePage) need it set first.
     */
    @NonNull
    private SalePageV2Info mSalePageInfo;

    /**
     * Optional source of the product description, the non-key properties and the video used by the
     * second-screen and tailing URLs.
     */
    @Nullable
    private SalePageAdditionalInfo mSalePageAdditionalInfo;

    /**
     * Optional live data. A non-null field here overrides the matching price or status value from
     * the base data.
     */
    @Nullable
    private SalePageRealTimeData mSalePageRealTimeData;

    /**
     * Shared instance built by the no-argument constructor, so all three fields are null and only
     * null-checked getters return defaults on it.
     */
    public static final SalePageWrapper EMPTY = new SalePageWrapper();

    public SalePageWrapper() {
    }

    /**
     * Leaves the additional info and the real-time data null, so every getter falls back to the
     * base info or to its default.
     */
    public SalePageWrapper(SalePageV2Info mSalePageInfo) {
        this.mSalePageInfo = mSalePageInfo;
    }

    public SalePageWrapper(SalePageV2Info mSalePageInfo, SalePageAdditionalInfo mSalePageAdditionalInfo, SalePageRealTimeData mSalePageRealTimeData) {
        this.mSalePageInfo = mSalePageInfo;
        this.mSalePageAdditionalInfo = mSalePageAdditionalInfo;
        this.mSalePageRealTimeData = mSalePageRealTimeData;
    }

    @NonNull
    public SalePageV2Info getSalePageInfo() {
        return mSalePageInfo;
    }

    /**
     * Returns null, not an empty string, when there is no base info.
     */
    public String getSalePageV2InfoReturnCode() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getReturnCode();
        }

        return null;
    }

    @NonNull
    public BigDecimal getPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getPrice() != null) {
                return mSalePageRealTimeData.getPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getPrice() != null) {
                return mSalePageInfo.getData().getPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Uses the same real-time, base data, then ZERO order as getPrice, applied to the minimum
     * price.
     */
    @NonNull
    public BigDecimal getMinPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getMinPrice() != null) {
                return mSalePageRealTimeData.getMinPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getMinPrice() != null) {
                return mSalePageInfo.getData().getMinPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Uses the same three-step fallback as getPrice, for the maximum price.
     */
    @NonNull
    public BigDecimal getMaxPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getMaxPrice() != null) {
                return mSalePageRealTimeData.getMaxPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getMaxPrice() != null) {
                return mSalePageInfo.getData().getMaxPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Uses the same three-step fallback as getPrice, for the suggested price.
     */
    @NonNull
    public BigDecimal getSuggestPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getSuggestPrice() != null) {
                return mSalePageRealTimeData.getSuggestPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getSuggestPrice() != null) {
                return mSalePageInfo.getData().getSuggestPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Uses the same three-step fallback as getPrice, for the minimum suggested price.
     */
    @NonNull
    public BigDecimal getMinSuggestPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getMinSuggestPrice() != null) {
                return mSalePageRealTimeData.getMinSuggestPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getMinSuggestPrice() != null) {
                return mSalePageInfo.getData().getMinSuggestPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Uses the same three-step fallback as getPrice, for the maximum suggested price.
     */
    @NonNull
    public BigDecimal getMaxSuggestPrice() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getMaxSuggestPrice() != null) {
                return mSalePageRealTimeData.getMaxSuggestPrice();
            }
        }

        if (mSalePageInfo.getData() != null) {

            if (mSalePageInfo.getData().getMaxSuggestPrice() != null) {
                return mSalePageInfo.getData().getMaxSuggestPrice();
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Returns 0 as the id when there is no base info. The same default applies to the category and
     * sale page ids below.
     */
    public int getShopId() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShopId();
        }

        return 0;
    }

    public int getShopCategoryId() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShopCategoryId();
        }

        return 0;
    }

    public int getSalePageId() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getSalePageId();
        }

        return 0;
    }

    public String getTitle() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getTitle();
        }

        return "";
    }

    /**
     * Copies the base list into a new ArrayList, so callers can add or remove items without
     * changing the list held by the base info.
     */
    public ArrayList<SalePageImage> getImageList() {

        if (mSalePageInfo != null) {
            return new ArrayList<>(mSalePageInfo.getImageList());
        }

        return new ArrayList<>();
    }

    public String getPicURL() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getPicURL();
        }

        return "";
    }

    public String getShopName() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShopName();
        }

        return "";
    }

    public String getSubDescript() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getSubDescript();
        }

        return "";
    }

    public String getSaleProductDescContent() {

        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getSaleProductDescContent();
        }

        return "";
    }

    public boolean hasSKU() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.hasSKU();
        }

        return false;
    }

    /**
     * Returns whatever list the base info provides, without copying it here, unlike getImageList.
     */
    public ArrayList<SalePageMajor> getMajorList() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getMajorList();
        }

        return new ArrayList<>();
    }

    /**
     * Returns null rather than an empty string when there is no base info, as getShortDescription
     * also does.
     */
    public String getShopCategoryText() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShopCategoryText();
        }

        return null;
    }

    public String getShortDescription() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShortDescription();
        }

        return null;
    }

    public ArrayList<SKUPropertySet> getSKUPropertySetList() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getSKUPropertySetList();
        }

        return new ArrayList<>();
    }


    /**
     * Copies the base list into a new ArrayList so that caller edits stay local.
     */
    public ArrayList<String> getPayProfileTypeDefList() {

        if (mSalePageInfo != null) {
            return new ArrayList<>(mSalePageInfo.getPayProfileTypeDefList());
        }

        return new ArrayList<>();
    }


    public ArrayList<SalePageShippingType> getShippingTypeList() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getShippingTypeList();
        }

        return new ArrayList<>();
    }


    /**
     * Copies the base list, like getPayProfileTypeDefList.
     */
    public ArrayList<InstallmentShopInstallmentList> getInstallmentList() {

        if (mSalePageInfo != null) {
            return new ArrayList<>(mSalePageInfo.getInstallmentList());
        }

        return new ArrayList<>();
    }


    /**
     * Takes the real-time status first, then the base info status, then "". The base info is read
     * without a null check.
     */
    public String getStatusDef() {

        if (mSalePageRealTimeData != null) {

            if (mSalePageRealTimeData.getStatusDef() != null) {
                return mSalePageRealTimeData.getStatusDef();
            }
        }

        if (mSalePageInfo.getStatusDef() != null) {
            return mSalePageInfo.getStatusDef();
        }

        return "";
    }

    public boolean isDisplayExcludeECouponDiscount() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.isDisplayExcludeECouponDiscount();
        }

        return false;
    }


    public boolean isShowSoldQty() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.isShowSoldQty();
        }

        return false;
    }


    public int getSoldQty() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getSoldQty();
        }

        return 0;
    }


    public boolean isShowTradesOrderList() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.isShowTradesOrderList();
        }

        return false;
    }


    public String getTradesOrderListUri() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getTradesOrderListUri();
        }

        return "";
    }


    /**
     * Passes the base date through, and gives null when there is no base info.
     */
    public TorlanixDate getSellingStartDateTime() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getSellingStartDateTime();
        }

        return null;
    }


    public boolean isShareToBuy() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.isShareToBuy();
        }

        return false;
    }


    /**
     * Returns the base info's own list, or a new empty list when there is no base info.
     */
    public List<Promotion> getPromotions() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getPromotions();
        }

        return new ArrayList<>();
    }


    public List<SalePageGift> getGifts() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getGifts();
        }

        return new ArrayList<>();
    }


    public List<ECouponShopECoupon> getECoupons() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getECoupons();
        }

        return new ArrayList<>();
    }


    public String getFreeShippingTag() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getFreeShippingTag();
        }

        return null;
    }


    /**
     * Reads the base info directly, with no null fallback.
     */
    public boolean getCanOverseaShipping() {
        return mSalePageInfo.getCanOverseaShipping();
    }


    public ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {

        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getNotKeyPropertyList();
        }

        return new ArrayList<>();
    }


    /**
     * Returns a boxed Double straight from the base info, so a null threshold reaches the caller
     * unchanged.
     */
    public Double getPurchaseExtraAmountThreshold() {
        return mSalePageInfo.getPurchaseExtraAmountThreshold();
    }


    public boolean getIsPurchaseExtra() {
        return mSalePageInfo.getIsPurchaseExtra();
    }

    /**
     * Maps the raw kind value through SalePageKindDef.from. Only Hidden returns true; Unknown,
     * Normal and any other constant return false through the default branch.
     */
    public boolean isHiddenSalePage() {

        SalePageKindDef salePageKind = SalePageKindDef.from(mSalePageInfo.getSalePageKindDef());

        switch (salePageKind) {
            case Unknown:
            case Normal:
                return false;
            case Hidden:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the video URL from the additional info's main image video. It returns null when either
     * the additional info or its video is missing.
     */
    @Nullable
    public String getSecondScreenYoutubeURL() {

        MainImageVideo mainImageVideo = getSecondScreenMainVideo();

        if (mainImageVideo != null) {
            return mainImageVideo.getVideoUrl();
        }

        return null;
    }

    /**
     * Gives null when there is no additional info, so callers must check the result before use.
     */
    private MainImageVideo getSecondScreenMainVideo() {

        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getMainImageVideo();
        }

        return null;
    }

    /**
     * Unlike the second-screen URL, this reads the video from the base info.
     */
    @Nullable
    public String getFirstScreenLeadingYoutubeURL() {
        MainImageVideo mainImageVideo = getMainImageVideo();

        if (mainImageVideo != null) {
            return mainImageVideo.getVideoUrl();
        }

        return null;
    }

    private MainImageVideo getMainImageVideo() {

        if (mSalePageInfo != null) {
            return mSalePageInfo.getMainImageVideo();
        }

        return null;
    }

    /**
     * Uses the same additional-info video as getSecondScreenYoutubeURL, so both methods return the
     * same URL.
     */
    @Nullable
    public String getFirstScreenTailingYoutubeURL() {
        MainImageVideo mainImageVideo = getSecondScreenMainVideo();

        if (mainImageVideo != null) {
            return mainImageVideo.getVideoUrl();
        }

        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special content flags are reported.
        return 0;
    }

    /**
     * Writes the base info, then the additional info, then the real-time data. The Parcel
     * constructor reads them in this exact order, so reordering either side would assign the data
     * to the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSalePageInfo, flags);
        dest.writeParcelable(this.mSalePageAdditionalInfo, flags);
        dest.writeParcelable(this.mSalePageRealTimeData, flags);
    }

    /**
     * Reads each part with its own class's loader, in write order. A part that was written as null
     * is read back as null.
     */
    protected SalePageWrapper(Parcel in) {
        this.mSalePageInfo = in.readParcelable(SalePageV2Info.class.getClassLoader());
        this.mSalePageAdditionalInfo = in.readParcelable(SalePageAdditionalInfo.class.getClassLoader());
        this.mSalePageRealTimeData = in.readParcelable(SalePageRealTimeData.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<SalePageWrapper> CREATOR = new Parcelable.Creator<SalePageWrapper>() {
        @Override
        public SalePageWrapper createFromParcel(Parcel source) {
            return new SalePageWrapper(source);
        }

        @Override
        public SalePageWrapper[] newArray(int size) {
            return new SalePageWrapper[size];
        }
    };
}
