/*
 * Holds one blog list entry: article title and intro, flags for showing the intro and a tag, the
 * tag text, link, media type, item key, position, and nested image and video info. Values can be
 * set only through the nested Builder, whose fields the private constructor copies; the getters
 * return them as stored, so any field left unset reads as null.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsBlogItem {

    /**
     * The constructor appears above the field declarations; Java allows this because fields are
     * class members, not statements run in order.
     */
    private CmsBlogItem(Builder builder) {
        this.articleIntro = builder.articleIntro;
        this.articleTitle = builder.articleTitle;
        this.isEnableArticleIntro = builder.isEnableArticleIntro;
        this.videoInfo = builder.videoInfo;
        this.itemIndex = builder.itemIndex;
        this.linkUrl = builder.linkUrl;
        this.mediaType = builder.mediaType;
        this.isEnableTag = builder.isEnableTag;
        this.tagText = builder.tagText;
        this.itemKey = builder.itemKey;
        this.imageInfo = builder.imageInfo;
    }

    public String getArticleIntro() {
        return articleIntro;
    }

    /**
     * Returns a boxed Boolean that is null when never set, so a caller that needs a plain boolean
     * has to handle null before unboxing.
     */
    public Boolean isEnableArticleIntro() {
        return isEnableArticleIntro;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public CmsBlogVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Boxed and possibly null, unlike the int index in CmsBannerMaterial, which defaults to 0.
     */
    public Integer getItemIndex() {
        return itemIndex;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Also a boxed Boolean that reads as null when the builder never set it.
     */
    public Boolean isEnableTag() {
        return isEnableTag;
    }

    public String getTagText() {
        return tagText;
    }

    public String getItemKey() {
        return itemKey;
    }

    public CmsBlogImageInfo getImageInfo() {
        return imageInfo;
    }

    private String articleIntro;
    private String articleTitle;
    private Boolean isEnableArticleIntro;
    private CmsBlogVideoInfo videoInfo;
    private Integer itemIndex;
    private String linkUrl;
    private String mediaType;
    private Boolean isEnableTag;
    private String tagText;
    private String itemKey;
    private CmsBlogImageInfo imageInfo;


    /**
     * Every field defaults to null and setters may be called in any order; each build call creates
     * a separate item from the values set so far.
     */
    public static final class Builder {
        private String articleIntro;
        private String articleTitle;
        private Boolean isEnableArticleIntro;
        private CmsBlogVideoInfo videoInfo;
        private Integer itemIndex;
        private String linkUrl;
        private String mediaType;
        private Boolean isEnableTag;
        private String tagText;
        private String itemKey;
        private CmsBlogImageInfo imageInfo;

        public Builder() {
        }

        public final Builder articleIntro(String val) {
            articleIntro = val;
            return this;
        }

        public final Builder isEnableArticleIntro(Boolean val) {
            isEnableArticleIntro = val;
            return this;
        }

        public final Builder articleTitle(String val) {
            articleTitle = val;
            return this;
        }

        public final Builder videoInfo(CmsBlogVideoInfo val) {
            videoInfo = val;
            return this;
        }

        public final Builder itemIndex(Integer val) {
            itemIndex = val;
            return this;
        }

        public final Builder linkUrl(String val) {
            linkUrl = val;
            return this;
        }

        public final Builder mediaType(String val) {
            mediaType = val;
            return this;
        }

        public final Builder isEnableTag(Boolean val) {
            isEnableTag = val;
            return this;
        }

        public final Builder tagText(String val) {
            tagText = val;
            return this;
        }

        public final Builder itemKey(String val) {
            itemKey = val;
            return this;
        }

        public final Builder imageInfo(CmsBlogImageInfo val) {
            imageInfo = val;
            return this;
        }

        public final CmsBlogItem build() {
            return new CmsBlogItem(this);
        }
    }
}
