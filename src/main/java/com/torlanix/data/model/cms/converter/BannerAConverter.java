/*
 * Turns a BannerA CMS module into one display wrapper holding a titled banner. parseData re-reads
 * the module's generic attributes as BannerAttributes. convertToList then builds one
 * CmsBannerMaterial per static-banner material, prefixing image paths with the CMS image prefix
 * and tagging each material with fixed analytics strings and the material id Banner001.
 */
package com.torlanix.data.model.cms.converter;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.attribute.banner.BannerAttributes;
import com.torlanix.data.model.cms.attribute.common.MaterialList;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsTitle;

import java.util.ArrayList;
import java.util.List;

public class BannerAConverter implements ICmsDataParser {

    @Override
    public List<CmsThemeWrapper> parseData(Data data, String cmsImagePrefix) {
        return parseNaviBrandOne(data, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> parseNaviBrandOne(Data naviBrandOne, String cmsImagePrefix) {
        // The attributes are serialized back to JSON and parsed again so that the untyped
        // attribute object from Data becomes a typed BannerAttributes through the shared Gson
        // instance.
        String content = ApiUrls.gson.toJson(naviBrandOne.getAttributes());
        BannerAttributes attributes = ApiUrls.gson.fromJson(content, BannerAttributes.class);
        return convertToList(naviBrandOne, attributes, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> convertToList(Data data, BannerAttributes attributes, String baseUrl) {
        List<CmsThemeWrapper> result = new ArrayList<>();

        // Starts as an empty title and is replaced only when a title exists and is switched on, so
        // a missing or disabled title still yields a non-null CmsTitle.
        CmsTitle cmsTitle = new CmsTitle.Builder().build();
        if (attributes.getTitle() != null && attributes.getTitle().getIsTurnOn()) {
            cmsTitle = new CmsTitle.Builder().title(attributes.getTitle().getText()).isTurnOn(attributes.getTitle().getIsTurnOn()).build();
        }

        List<CmsBannerMaterial> bannerMaterialList = new ArrayList<>();
        // The static banner and its material list must both be present, or this loop throws; an
        // empty list gives a banner with no materials.
        for (MaterialList materialList : attributes.getStaticBanner().getMaterialList()) {

            CmsBannerMaterial.Builder bannerMaterialBuilder = new CmsBannerMaterial.Builder();

            if (materialList.getMobileImageInfo() != null) {
                bannerMaterialBuilder.imgHeight(materialList.getMobileImageInfo().getHeight()).imgWidth(materialList.getMobileImageInfo().getWidth());
            }

            // The image URL is the prefix plus the relative path: prefix "/img/" and path "a.jpg"
            // give "/img/a.jpg". It is null when either part is null. Each material repeats the
            // title text, or gets "" when the title is off.
            bannerMaterialBuilder.imgUrl(materialList.getImageUrlMobile() != null && baseUrl != null ? baseUrl + materialList.getImageUrlMobile() : null)
                    .naviTargetUrl(materialList.getLinkUrl())
                    .layoutType(data.getId())
                    .itemIndex(materialList.getItemIndex())
                    .strCategory(AppStringIds.ga_data_category_favorite_homepage)
                    .strAction(AppStringIds.ga_action_clickhomepagebanner)
                    .strLabel(AppStringIds.ga_label_brandtour)
                    .strCarousel(null)
                    .strStatic(null)
                    .moduleKey(data.getModuleKey())
                    .title(attributes.getTitle() != null && attributes.getTitle().getIsTurnOn() ? attributes.getTitle().getText() : "")
                    .materialId("Banner001");

            bannerMaterialList.add(bannerMaterialBuilder.build());
        }

        // Exactly one wrapper is returned, tagged BannerA.
        result.add(new CmsThemeWrapper(new CmsBanner(cmsTitle, bannerMaterialList), CmsEnum.BannerA));
        return result;
    }
}
