/*
 * Holds three optional values (category id, order key, max count) that are assembled through the
 * nested Builder. Callers chain the Builder setters in any order and finish with build(), which
 * copies the builder's current values into a new instance.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsProductAInfo {

    private Integer mCategoryId;
    private String mOrderBy;
    private Integer mMaxCount;

    public Integer getCategoryId() {
        return mCategoryId;
    }

    /**
     * Private, so instances come only from Builder.build(). Any value never set on the builder
     * arrives here as null, because the fields are boxed types.
     */
    private CmsProductAInfo(Builder builder) {
        this.mCategoryId = builder.mCategoryId;
        this.mOrderBy = builder.mOrderBy;
        this.mMaxCount = builder.mMaxCount;
    }

    public static final class Builder {

        private Integer mCategoryId;
        private String mOrderBy;
        private Integer mMaxCount;

        public Builder() {
        }

        public final Builder categoryId(Integer val) {
            mCategoryId = val;
            return this;
        }

        public final Builder orderBy(String val) {
            mOrderBy = val;
            return this;
        }

        public final Builder maxCount(Integer val) {
            mMaxCount = val;
            return this;
        }

        public final CmsProductAInfo build() {
            return new CmsProductAInfo(this);
        }
    }
}
