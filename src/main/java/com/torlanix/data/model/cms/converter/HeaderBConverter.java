/*
 * Turns one CMS module's raw attributes into a single header block that holds a carousel list and
 * a static banner list, tagged with the HeaderB type. parseData converts the untyped attributes
 * through the shared Gson instance into a typed Attributes object, builds both lists from it and
 * packs them into a CmsHeaderB. Each item built from source data gets an image URL made by
 * prefixing the image base URL, the link target, the data id as layout type, and analytics string
 * resource ids that CmsBannerMaterial resolves later with a Context. When either section is
 * absent, two placeholder items sized 100 by 57 stand in for it.
 */
package com.torlanix.data.model.cms.converter;

import android.support.annotation.NonNull;

import com.torlanix.R;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.attribute.common.MaterialList;
import com.torlanix.data.model.cms.attribute.navibrand.one.Attributes;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsHeaderB;

import java.util.ArrayList;
import java.util.List;

public class HeaderBConverter implements ICmsDataParser {
    @Override
    public List<CmsThemeWrapper> parseData(Data data, String imageBaseUrl) {
        // imageBaseUrl is passed on unchanged and may be null; the extractors then leave image
        // URLs null instead of building one.
        return parseNaviBrandOne(data, imageBaseUrl);
    }

    private List<CmsThemeWrapper> parseNaviBrandOne(Data data, String imageBaseUrl) {
        // Writing the attributes out as JSON and reading them back maps them onto the Attributes
        // class by field name; sections missing from the JSON come back null, which is what the
        // null checks in both extractors test.
        Attributes attributes = ApiUrls.gson.fromJson(ApiUrls.gson.toJson(data.getAttributes()), Attributes.class);
        return convertToList(data, attributes, imageBaseUrl);
    }

    private List<CmsThemeWrapper> convertToList(Data data, Attributes attributes, String imageBaseUrl) {
        List<CmsThemeWrapper> cmsThemeWrapperList = new ArrayList<>();

        // Neither list is null: a missing section yields two placeholders, and a present one
        // yields one item per material entry in source order.
        List<CmsBannerMaterial> carouselItems = extractCarouselItems(data, attributes, imageBaseUrl);
        List<CmsBannerMaterial> bannerItems = extractBannerItems(data, attributes, imageBaseUrl);

        CmsHeaderB cmsHeaderB = new CmsHeaderB(carouselItems, bannerItems);
        // The result always has exactly one element, so each module produces one HeaderB wrapper.
        cmsThemeWrapperList.add(new CmsThemeWrapper<>(cmsHeaderB, CmsEnum.HeaderB));

        return cmsThemeWrapperList;
    }

    /**
     * 此區塊為靜態 banner
     */
    private List<CmsBannerMaterial> extractBannerItems(Data data, Attributes attributes, String imageBaseUrl) {
        List<CmsBannerMaterial> cmsBannerMaterialList = new ArrayList<>();
        // Presence of the static banner section picks between real items and placeholders.
        if (attributes.getStaticBanner() != null) {
            for (MaterialList materialList : attributes.getStaticBanner().getMaterialList()) {

                String imgUrl = null;
                // Plain concatenation with no separator added, so base "img/" and path "a.jpg"
                // give "img/a.jpg"; if either part is null the URL stays null.
                if (materialList.getImageUrlMobile() != null && imageBaseUrl != null) {
                    imgUrl = imageBaseUrl + materialList.getImageUrlMobile();
                }

                CmsBannerMaterial.Builder builder = new CmsBannerMaterial.Builder()
                        .imgUrl(imgUrl)
                        .naviTargetUrl(materialList.getLinkUrl())
                        .layoutType(data.getId());

                // Without image info, width and height keep the builder default of 0.
                if (materialList.getMobileImageInfo() != null) {
                    builder
                            .imgHeight(materialList.getMobileImageInfo().getHeight())
                            .imgWidth(materialList.getMobileImageInfo().getWidth());
                }

                // GA start
                builder.itemIndex(materialList.getItemIndex())
                        .moduleKey(data.getModuleKey())
                        .strCategory(R.string.ga_data_category_favorite_homepage)
                        .strAction(R.string.ga_action_clickhomepagebanner)
                        .strLabel(R.string.ga_label_brandtour)
                        .strCarousel(null)
                        .strStatic(R.string.ga_action_staticbanner)
                        .materialId("Brand002");

                // Static items set strCarousel to null and strStatic to the static-banner string,
                // so getGaAction picks the static sub-category; materialId Brand002 makes
                // getGaLabel use strLabel.
                CmsBannerMaterial cmsBannerMaterial = builder.build();

                cmsBannerMaterialList.add(cmsBannerMaterial);
            }
        } else {
            // static banner 為 null 時，載入2個空白 cmsBannerMaterial
            CmsBannerMaterial.Builder builder = new CmsBannerMaterial.Builder()
                    .imgUrl(null)
                    .imgWidth(100)
                    .imgHeight(57);
            // Building the same builder twice gives two separate instances with equal values;
            // these placeholders carry only size, with no URL, link, layout type, module key or
            // analytics fields.
            cmsBannerMaterialList.add(builder.build());
            cmsBannerMaterialList.add(builder.build());
        }
        return cmsBannerMaterialList;
    }

    /**
     * 此區塊為輪播圖
     */
    @NonNull
    private List<CmsBannerMaterial> extractCarouselItems(Data data, Attributes attributes, String imageBaseUrl) {

        List<CmsBannerMaterial> cmsBannerMaterialList = new ArrayList<>();
        // Presence of the carousel section picks between real items and placeholders.
        if (attributes.getCarouselItems() != null) {

            for (MaterialList materialList : attributes.getCarouselItems().getMaterialList()) {

                // Size is set before the URL here, unlike the static banner; the order does not
                // matter because each setter writes its own field.
                CmsBannerMaterial.Builder builder = new CmsBannerMaterial.Builder();

                if (materialList.getMobileImageInfo() != null) {
                    builder
                            .imgHeight(materialList.getMobileImageInfo().getHeight())
                            .imgWidth(materialList.getMobileImageInfo().getWidth());
                }

                String imgUrl = null;
                if (materialList.getImageUrlMobile() != null && imageBaseUrl != null) {
                    imgUrl = imageBaseUrl + materialList.getImageUrlMobile();
                }

                // GA start
                builder.imgUrl(imgUrl)
                        .naviTargetUrl(materialList.getLinkUrl())
                        .layoutType(data.getId())
                        .itemIndex(materialList.getItemIndex())
                        .moduleKey(data.getModuleKey())
                        .strCategory(R.string.ga_data_category_favorite_homepage)
                        .strAction(R.string.ga_action_clickhomepagebanner)
                        .strLabel(R.string.ga_label_brandtour)
                        .strCarousel(R.string.ga_action_carouselbanner)
                        .strStatic(null)
                        .materialId("Brand002");

                // Carousel items set strCarousel and leave strStatic null, the reverse of static
                // items, so getGaAction uses the carousel sub-category.
                CmsBannerMaterial cmsBannerMaterial = builder.build();

                cmsBannerMaterialList.add(cmsBannerMaterial);
            }
        } else {
            // Carousel items 為 null 時，載入2個空白 cmsBannerMaterial
            CmsBannerMaterial.Builder builder = new CmsBannerMaterial.Builder()
                    .imgUrl(null)
                    .imgWidth(100)
                    .imgHeight(57);
            // Same two-placeholder fallback as the static banner, so a page with neither section
            // still gets two slots in each list.
            cmsBannerMaterialList.add(builder.build());
            cmsBannerMaterialList.add(builder.build());
        }
        return cmsBannerMaterialList;
    }
}
