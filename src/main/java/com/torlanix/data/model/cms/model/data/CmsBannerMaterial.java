/*
 * Describes one banner or carousel image: its size, URL, link target and layout type, plus
 * analytics fields that become text only when a Context is supplied. Instances come only from the
 * nested Builder, whose values the private constructor copies; there are no setters, so a built
 * instance keeps its values. The analytics fields hold string resource ids, and getGaCategory,
 * getGaAction and getGaLabel format them, with the wording chosen by materialId.
 */
package com.torlanix.data.model.cms.model.data;

import android.content.Context;

public class CmsBannerMaterial {
    private int mImgWidth;
    private int mImgHeight;
    private String mImgUrl;
    private String mNaviTargetUrl;
    private String mLayoutType;
    /**
     * Stored as given; getGaAction adds one before appending it, so index 0 shows as 1.
     */
    private int itemIndex;
    private String moduleKey;
    private String title;

    // GA
    private String materialId;
    /**
     * These are Android string resource ids, boxed so they can be null; the converters set exactly
     * one of strCarousel and strStatic.
     */
    private Integer strCategory;
    private Integer strAction;
    private Integer strLabel;
    private Integer strCarousel;
    private Integer strStatic;

    private CmsBannerMaterial(Builder builder) {
        this.mImgWidth = builder.mImgWidth;
        this.mImgHeight = builder.mImgHeight;
        this.mImgUrl = builder.mImgUrl;
        this.mNaviTargetUrl = builder.mNaviTargetUrl;
        this.mLayoutType = builder.mLayoutType;
        this.itemIndex = builder.itemIndex;
        this.moduleKey = builder.moduleKey;
        this.title = builder.title;

        this.materialId = builder.materialId;
        this.strCarousel = builder.strCarousel;
        this.strAction = builder.strAction;
        this.strCategory = builder.strCategory;
        this.strLabel = builder.strLabel;
        this.strStatic = builder.strStatic;
    }

    public int getImgWidth() {
        return mImgWidth;
    }

    public int getImgHeight() {
        return mImgHeight;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getNaviTargetUrl() {
        return mNaviTargetUrl;
    }

    public String getGaCategory(Context context) {
        // Unboxes strCategory for getString, so it must have been set on the builder.
        return context.getString(this.strCategory);
    }

    public String getGaAction(Context context) {
        String gaAction;
        // materialId must be set before calling, because a switch on a String needs a non-null
        // value.
        switch (materialId) {
            case "Banner001":
                // Banner001 passes an empty string as the second format argument, so no position
                // suffix appears.
                gaAction = context.getString(this.strAction, materialId, "");
                break;

            case "Brand001":
            case "Brand002":
                // Uses the carousel wording when strCarousel is set and the static wording
                // otherwise.
                String subCategory = context.getString(strCarousel == null ? strStatic : strCarousel);
                // For example, itemIndex 2 with sub-category text "S" gives the suffix "_S3",
                // passed as the second format argument after materialId.
                gaAction = context.getString(this.strAction, materialId, "_" + subCategory + (itemIndex + 1));
                break;

            default:
                // Other ids get only the one-based position, so itemIndex 0 gives "_1".
                gaAction = context.getString(this.strAction, materialId, "_" + (itemIndex + 1));
                break;
        }
        return gaAction;
    }

    public String getGaLabel(Context context) {
        // Brand ids use the fixed label resource; every other id builds "(moduleKey)title", where
        // a null title gives just "(moduleKey)" and a null module key prints as "null".
        return (materialId.equals("Brand001") || materialId.equals("Brand002"))
                ? context.getString(strLabel)
                : "(" + moduleKey + ")" + (title == null ? "" : title);
    }

    /**
     * Unset ints stay 0 and unset references stay null; setters return this for chaining, and each
     * build call makes a new instance from the current values.
     */
    public static final class Builder {
        private int mImgWidth;
        private int mImgHeight;
        private String mImgUrl;
        private String mNaviTargetUrl;
        private String mLayoutType;
        private int itemIndex;
        private String moduleKey;
        private String title;

        // GA
        private String materialId;
        private Integer strCategory;
        private Integer strAction;
        private Integer strLabel;
        private Integer strCarousel;
        private Integer strStatic;

        public Builder() {
        }

        public final Builder imgWidth(int val) {
            mImgWidth = val;
            return this;
        }

        public final Builder imgHeight(int val) {
            mImgHeight = val;
            return this;
        }

        public final Builder imgUrl(String val) {
            mImgUrl = val;
            return this;
        }

        public final Builder naviTargetUrl(String val) {
            mNaviTargetUrl = val;
            return this;
        }

        public final Builder layoutType(String val) {
            mLayoutType = val;
            return this;
        }

        public final Builder itemIndex(int val) {
            itemIndex = val;
            return this;
        }

        public final Builder moduleKey(String val) {
            moduleKey = val;
            return this;
        }

        public final Builder title(String val) {
            title = val;
            return this;
        }

        public final Builder materialId(String val) {
            materialId = val;
            return this;
        }

        public final Builder strCategory(Integer val) {
            strCategory = val;
            return this;
        }

        public final Builder strAction(Integer val) {
            strAction = val;
            return this;
        }

        public final Builder strLabel(Integer val) {
            strLabel = val;
            return this;
        }

        public final Builder strCarousel(Integer val) {
            strCarousel = val;
            return this;
        }

        public final Builder strStatic(Integer val) {
            strStatic = val;
            return this;
        }

        public final CmsBannerMaterial build() {
            return new CmsBannerMaterial(this);
        }
    }
}
