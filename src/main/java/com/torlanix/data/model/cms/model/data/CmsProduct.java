/*
 * Holds one product slot in a CMS product block: image, sale page id, module key, prices, title,
 * stock data, picture list and a flag for whether API data has arrived. ProductAConverter builds
 * slots with only the module key set and the flag false, leaving everything else null. The class
 * has no setters, so a filled slot has to be a newly built instance.
 */
package com.torlanix.data.model.cms.model.data;

import java.math.BigDecimal;
import java.util.List;

public class CmsProduct {
    private String mImgUrl;
    private Integer mSalePageId;
    private String mModuleKey;
    /**
     * BigDecimal keeps decimal prices exact; both prices are null when not supplied to the
     * builder.
     */
    private BigDecimal mPrice;
    private BigDecimal mSuggestPrice;
    private String mTitle;
    private Integer mSellingQty;
    private Boolean mIsSoldOut;
    private List<String> mPictureList;
    private Boolean mIsApiDataBack;

    private CmsProduct(Builder builder) {
        this.mImgUrl = builder.mImgUrl;
        this.mSalePageId = builder.mSalePageId;
        this.mModuleKey = builder.mModuleKey;
        this.mPrice = builder.mPrice;
        this.mSuggestPrice = builder.mSuggestPrice;
        this.mTitle = builder.mTitle;
        this.mSellingQty = builder.mSellingQty;
        this.mIsSoldOut = builder.mIsSoldOut;
        this.mPictureList = builder.mPictureList;
        this.mIsApiDataBack = builder.mIsApiDataBack;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public Integer getSalePageId() {
        return mSalePageId;
    }

    public String getModuleKey() {
        return mModuleKey;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    public BigDecimal getSuggestPrice() {
        return mSuggestPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getPictureList() {
        return mPictureList;
    }

    /**
     * Boxed, so null when the builder never set it, which is different from the false set on
     * ProductAConverter placeholders.
     */
    public Boolean getIsApiDataBack() {
        return mIsApiDataBack;
    }

    /**
     * Every field defaults to null; setters return this for chaining, and each build call gives a
     * new product from the values set so far.
     */
    public static final class Builder {
        private String mImgUrl;
        private Integer mSalePageId;
        private String mModuleKey;
        private BigDecimal mPrice;
        private BigDecimal mSuggestPrice;
        private String mTitle;
        private Integer mSellingQty;
        private Boolean mIsSoldOut;
        private List<String> mPictureList;
        private Boolean mIsApiDataBack;

        public Builder() {
        }

        public final Builder imgUrl(String val) {
            mImgUrl = val;
            return this;
        }

        public final Builder salePageId(Integer val) {
            mSalePageId = val;
            return this;
        }

        public final Builder moduleKey(String val) {
            mModuleKey = val;
            return this;
        }

        public final Builder price(BigDecimal val) {
            mPrice = val;
            return this;
        }

        public final Builder suggestPrice(BigDecimal val) {
            mSuggestPrice = val;
            return this;
        }

        public final Builder title(String val) {
            mTitle = val;
            return this;
        }

        public final Builder sellingQty(Integer val) {
            mSellingQty = val;
            return this;
        }

        public final Builder isSoldOut(Boolean val) {
            mIsSoldOut = val;
            return this;
        }

        /**
         * Stores the passed list object itself, so later changes to that list show through the
         * built product.
         */
        public final Builder pictureList(List<String> val) {
            mPictureList = val;
            return this;
        }

        public final Builder isApiDataBack(Boolean val) {
            mIsApiDataBack = val;
            return this;
        }

        public final CmsProduct build() {
            return new CmsProduct(this);
        }
    }
}
