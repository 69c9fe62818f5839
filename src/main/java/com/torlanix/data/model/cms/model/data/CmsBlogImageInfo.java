/*
 * Carries a blog item's image: a material key, mobile image size info and a mobile image URL, set
 * through the nested Builder and read back through getters.
 */
package com.torlanix.data.model.cms.model.data;

import com.torlanix.data.model.cms.attribute.common.MobileImageInfo;

public class CmsBlogImageInfo {
    private String materialKey;
    private MobileImageInfo mobileImageInfo;
    private String imageUrlMobile;

    private CmsBlogImageInfo(Builder builder) {
        this.materialKey = builder.materialKey;
        this.mobileImageInfo = builder.mobileImageInfo;
        this.imageUrlMobile = builder.imageUrlMobile;
    }

    public String getMaterialKey() {
        return materialKey;
    }

    public MobileImageInfo getMobileImageInfo() {
        return mobileImageInfo;
    }

    public String getImageUrlMobile() {
        return imageUrlMobile;
    }

    /**
     * Fields left unset stay null; build may be called more than once, and each call gives a new
     * object from the current values, so later setter calls do not change objects already built.
     */
    public static final class Builder {
        private String materialKey;
        private MobileImageInfo mobileImageInfo;
        private String imageUrlMobile;

        public Builder() {
        }

        public final Builder materialKey(String val) {
            materialKey = val;
            return this;
        }

        public final Builder mobileImageInfo(MobileImageInfo val) {
            mobileImageInfo = val;
            return this;
        }

        public final Builder imageUrlMobile(String val) {
            imageUrlMobile = val;
            return this;
        }

        public final CmsBlogImageInfo build() {
            return new CmsBlogImageInfo(this);
        }
    }
}
