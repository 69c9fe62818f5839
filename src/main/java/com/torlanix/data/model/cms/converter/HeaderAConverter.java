/*
 * Turns a HeaderA CMS module into one display wrapper holding a header of banner materials. The
 * generic attributes are re-read as the Attributes type. When the unlimited-height carousel group
 * is present, each of its materials becomes a CmsBannerMaterial tagged with the material id
 * Brand001; otherwise two fixed materials are used.
 */
package com.torlanix.data.model.cms.converter;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.attribute.common.MaterialList;
import com.torlanix.data.model.cms.attribute.navibrand.one.Attributes;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsHeaderA;

import java.util.ArrayList;
import java.util.List;

public class HeaderAConverter implements ICmsDataParser {

    @Override
    public List<CmsThemeWrapper> parseData(Data data, String cmsImagePrefix) {
        return parseNaviBrandOne(data, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> parseNaviBrandOne(Data naviBrandOne, String cmsImagePrefix) {
        // A round trip through JSON with the shared Gson instance converts the untyped attributes
        // from Data into the typed Attributes class.
        String content = ApiUrls.gson.toJson(naviBrandOne.getAttributes());
        Attributes attributes = ApiUrls.gson.fromJson(content, Attributes.class);
        return convertToList(naviBrandOne, attributes, cmsImagePrefix);
    }

    private List<CmsThemeWrapper> convertToList(Data data, Attributes attributes, String baseUrl) {
        List<CmsThemeWrapper> result = new ArrayList<>();
        List<CmsBannerMaterial> cmsBannerMaterialList = new ArrayList<>();
        List<MaterialList> cmsBannerMaterialLists;

        // Only the unlimited-height group is read; the carousel and static banner groups in the
        // same attributes are not used here.
        if (attributes.getUnlimitedHeightCarouselItems() != null) {
            cmsBannerMaterialLists = attributes.getUnlimitedHeightCarouselItems().getMaterialList();
            // A present group with a null material list throws in this loop; an empty one yields a
            // header with no materials.
            for (MaterialList materialList : cmsBannerMaterialLists) {

                CmsBannerMaterial.Builder cmsBannerMaterialBuilder = new CmsBannerMaterial.Builder();
                if (materialList.getMobileImageInfo() != null) {
                    cmsBannerMaterialBuilder.imgHeight(materialList.getMobileImageInfo().getHeight()).imgWidth(materialList.getMobileImageInfo().getWidth());
                }

                // The URL is the prefix joined to the relative path, or null if either is null.
                // Unlike the banner converters, no title is set, and the carousel string is filled
                // while the static one stays null.
                cmsBannerMaterialBuilder.imgUrl(materialList.getImageUrlMobile() != null && baseUrl != null ? baseUrl + materialList.getImageUrlMobile() : null)
                        .naviTargetUrl(materialList.getLinkUrl())
                        .layoutType(data.getId())
                        .itemIndex(materialList.getItemIndex())
                        .moduleKey(data.getModuleKey())
                        .strCategory(AppStringIds.ga_data_category_favorite_homepage)
                        .strAction(AppStringIds.ga_action_clickhomepagebanner)
                        .strLabel(AppStringIds.ga_label_brandtour)
                        .strCarousel(AppStringIds.ga_action_carouselbanner)
                        .strStatic(null)
                        .materialId("Brand001");

                cmsBannerMaterialList.add(cmsBannerMaterialBuilder.build());
            }
        } else {
            // When the group is absent, the header gets two materials with no image URL and a size
            // of 100 by 57, both built from this one builder.
            CmsBannerMaterial.Builder cmsBannerMaterialBuilder = new CmsBannerMaterial.Builder().imgUrl(null).imgWidth(100).imgHeight(57);
            cmsBannerMaterialList.add(cmsBannerMaterialBuilder.build());
            cmsBannerMaterialList.add(cmsBannerMaterialBuilder.build());
        }

        // Exactly one wrapper is returned, tagged HeaderA, whichever branch filled the material
        // list.
        result.add(new CmsThemeWrapper(new CmsHeaderA(cmsBannerMaterialList), CmsEnum.HeaderA));
        return result;
    }
}
