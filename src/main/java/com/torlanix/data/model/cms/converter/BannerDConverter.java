/*
 * Turns a BannerD CMS module into one display wrapper holding a titled banner, in the same way as
 * the other banner converters. The attributes are re-parsed as BannerDAttributes, and each
 * static-banner material yields a CmsBannerMaterial carrying a prefixed image URL, link target,
 * module id and key, fixed analytics strings and the material id Banner004.
 */
package com.torlanix.data.model.cms.converter;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.attribute.bannerD.BannerDAttributes;
import com.torlanix.data.model.cms.attribute.common.MaterialList;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsTitle;

import java.util.ArrayList;
import java.util.List;

public class BannerDConverter implements ICmsDataParser {

    @Override
    public List<CmsThemeWrapper> parseData(Data data, String cmsImagePrefix) {
        return parseNaviBrandOne(data, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> parseNaviBrandOne(Data naviBrandOne, String cmsImagePrefix) {
        String content = ApiUrls.gson.toJson(naviBrandOne.getAttributes());
        // Serializing the untyped attributes and parsing the JSON again with the shared Gson
        // instance produces a typed BannerDAttributes.
        BannerDAttributes attributes = ApiUrls.gson.fromJson(content, BannerDAttributes.class);
        return convertToList(naviBrandOne, attributes, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> convertToList(Data data, BannerDAttributes attributes, String baseUrl) {
        List<CmsThemeWrapper> result = new ArrayList<>();

        // Holds an empty title unless the attributes carry a title that is switched on, so a
        // disabled title never reaches the banner.
        CmsTitle cmsTitle = new CmsTitle.Builder().build();
        if (attributes.getTitle() != null && attributes.getTitle().getIsTurnOn()) {
            cmsTitle = new CmsTitle.Builder().isTurnOn(attributes.getTitle().getIsTurnOn()).title(attributes.getTitle().getText()).build();
        }

        List<CmsBannerMaterial> bannerMaterialList = new ArrayList<>();
        // A null static banner or material list throws here; an empty list leaves the banner with
        // no materials.
        for (MaterialList materialList : attributes.getStaticBanner().getMaterialList()) {

            CmsBannerMaterial.Builder bannerMaterialBuilder = new CmsBannerMaterial.Builder();

            if (materialList.getMobileImageInfo() != null) {
                bannerMaterialBuilder.imgHeight(materialList.getMobileImageInfo().getHeight()).imgWidth(materialList.getMobileImageInfo().getWidth());
            }

            // The image URL concatenates prefix and path, so "/img/" and "d.jpg" give
            // "/img/d.jpg", or null if either is null. Size comes from mobile image info only when
            // that exists; the title is "" when switched off.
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
                    .materialId("Banner004");

            bannerMaterialList.add(bannerMaterialBuilder.build());
        }

        // The result holds one wrapper, tagged BannerD.
        result.add(new CmsThemeWrapper(new CmsBanner(cmsTitle, bannerMaterialList), CmsEnum.BannerD));
        return result;
    }
}
