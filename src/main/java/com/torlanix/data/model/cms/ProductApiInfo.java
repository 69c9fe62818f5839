/*
 * Describes one product query: a category number, a maximum count, an ordering string and the
 * moduleKey it belongs to. The Builder's setters can be called in any order. build() then hands
 * the builder to the private constructor, which copies each field once.
 */
package com.torlanix.data.model.cms;

public class ProductApiInfo {
    private int mCategory;
    private int mMaxCount;
    private String mOrderBy;
    private String mModuleKey;


    public int getCategory() {
        return mCategory;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public String getModuleKey() {
        return mModuleKey;
    }

    /**
     * Only Builder.build() calls this. Changing the builder afterwards does not affect an instance
     * that is already built.
     */
    private ProductApiInfo(Builder builder) {
        mCategory = builder.mCategory;
        mMaxCount = builder.mMaxCount;
        mOrderBy = builder.mOrderBy;
        mModuleKey = builder.mModuleKey;
    }


    /**
     * Any setter that is skipped leaves its default: 0 for category and maxCount, null for orderBy
     * and moduleKey.
     */
    public static final class Builder {
        private int mCategory;
        private int mMaxCount;
        private String mOrderBy;
        private String mModuleKey;

        public Builder() {
        }

        public Builder category(int val) {
            mCategory = val;
            return this;
        }

        public Builder maxCount(int val) {
            mMaxCount = val;
            return this;
        }

        public Builder orderBy(String val) {
            mOrderBy = val;
            return this;
        }

        public ProductApiInfo build() {
            return new ProductApiInfo(this);
        }

        /**
         * Chains like the other setters. It works the same whether it is called before or after
         * the other setters, as long as that happens before build().
         */
        public Builder moduleKey(String val) {
            mModuleKey = val;
            return this;
        }
    }
}
