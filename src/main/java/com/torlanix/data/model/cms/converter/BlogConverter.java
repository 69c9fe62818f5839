/*
 * Turns a blog CMS module into one display wrapper holding a titled list of blog items. The
 * generic attributes are re-read as BlogAttribute, whose list already holds CmsBlogItem objects.
 * Each item is copied into a fresh one through its builder, and picture items get a rebuilt image
 * info whose mobile URL carries the CMS image prefix.
 */
package com.torlanix.data.model.cms.converter;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.attribute.blog.BlogAttribute;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBlogImageInfo;
import com.torlanix.data.model.cms.model.data.CmsBlogItem;
import com.torlanix.data.model.cms.model.data.CmsBlogList;
import com.torlanix.data.model.cms.model.data.CmsTitle;

import java.util.ArrayList;
import java.util.List;

public class BlogConverter implements ICmsDataParser {

    @Override
    public List<CmsThemeWrapper> parseData(Data data, String cmsImagePrefix) {
        return parseBlogData(data, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> parseBlogData(Data data, String cmsImagePrefix) {
        // Serializing and re-parsing through the shared Gson instance turns the untyped attributes
        // from Data into a typed BlogAttribute.
        String content = ApiUrls.gson.toJson(data.getAttributes());
        BlogAttribute attributes = ApiUrls.gson.fromJson(content, BlogAttribute.class);
        return convertToList(data, attributes, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> convertToList(Data data, BlogAttribute attributes, String baseUrl) {
        List<CmsThemeWrapper> result = new ArrayList<>();

        // The title is empty by default and replaced only when a title exists and is turned on.
        CmsTitle cmsTitle = new CmsTitle.Builder().build();
        if (attributes.getTitle() != null && attributes.getTitle().getIsTurnOn()) {
            cmsTitle = new CmsTitle.Builder().title(attributes.getTitle().getText()).isTurnOn(attributes.getTitle().getIsTurnOn()).build();
        }

        List<CmsBlogItem> cmsBlogItemList = new ArrayList<>();

        // getBlogList must not be null or the loop throws; an empty list yields an empty blog
        // list.
        for (CmsBlogItem cmsBlogItem : attributes.getBlogList()) {

            CmsBlogItem.Builder cmsBlogItemBuilder = new CmsBlogItem.Builder();

            CmsBlogImageInfo cmsBlogImageInfo;
            CmsBlogImageInfo.Builder cmsBlogImageInfoBuilder = new CmsBlogImageInfo.Builder();
            // Only picture items with image info get a new image info: "/img/" and "b.jpg" become
            // "/img/b.jpg", or null if either is missing. Other items keep their original image
            // info object, unprefixed.
            if (isPicture(cmsBlogItem)) {
                cmsBlogImageInfoBuilder.imageUrlMobile(cmsBlogItem.getImageInfo().getImageUrlMobile() != null && baseUrl != null ? baseUrl + cmsBlogItem.getImageInfo().getImageUrlMobile() : null)
                        .materialKey(cmsBlogItem.getImageInfo().getMaterialKey())
                        .mobileImageInfo(cmsBlogItem.getImageInfo().getMobileImageInfo());
                cmsBlogImageInfo = cmsBlogImageInfoBuilder.build();
            } else {
                cmsBlogImageInfo = cmsBlogItem.getImageInfo();

            }

            // Every field is copied across, so the built item differs from the parsed one only in
            // its image info.
            cmsBlogItemBuilder.articleIntro(cmsBlogItem.getArticleIntro())
                    .articleTitle(cmsBlogItem.getArticleTitle())
                    .imageInfo(cmsBlogImageInfo)
                    .isEnableTag(cmsBlogItem.isEnableTag())
                    .itemIndex(cmsBlogItem.getItemIndex())
                    .itemKey(cmsBlogItem.getItemKey())
                    .linkUrl(cmsBlogItem.getLinkUrl())
                    .mediaType(cmsBlogItem.getMediaType())
                    .tagText(cmsBlogItem.getTagText())
                    .videoInfo(cmsBlogItem.getVideoInfo())
                    .isEnableArticleIntro(cmsBlogItem.isEnableArticleIntro());

            cmsBlogItemList.add(cmsBlogItemBuilder.build());
        }

        // The module key goes onto the list itself rather than onto each item.
        result.add(new CmsThemeWrapper(new CmsBlogList(cmsTitle, cmsBlogItemList, data.getModuleKey()), CmsEnum.BlogA));
        return result;
    }

    /**
     * This is a case-sensitive match on "picture"; a null media type throws here before the
     * image-info check runs.
     */
    private boolean isPicture(CmsBlogItem cmsBlogItem) {
        return cmsBlogItem.getMediaType().equals("picture") && cmsBlogItem.getImageInfo() != null;
    }
}
