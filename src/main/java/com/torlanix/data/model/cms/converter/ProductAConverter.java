/*
 * Turns a product-list CMS module into one ProductA block of placeholder product slots and, when a
 * ProductLoader is supplied, registers a query that describes which products to fetch. The typed
 * attributes come from a Gson round trip of the raw attributes. The same category, count and order
 * values feed both the registered query and the CmsProductAInfo. There is one slot per configured
 * count, and each slot carries only the module key and isApiDataBack false.
 */
package com.torlanix.data.model.cms.converter;

import com.torlanix.cms.ProductLoader;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.ProductApiInfo;
import com.torlanix.data.model.cms.attribute.productA.ProductAAttributes;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.data.model.cms.model.data.CmsProductA;
import com.torlanix.data.model.cms.model.data.CmsProductAInfo;
import com.torlanix.data.model.cms.model.data.CmsTitle;

import java.util.ArrayList;
import java.util.List;

public class ProductAConverter implements ICmsDataParser {

    /**
     * May be null; in that case no query is registered and only the placeholder block is returned.
     */
    private ProductLoader mProductApiManager;

    public ProductAConverter(ProductLoader productApiManager) {
        this.mProductApiManager = productApiManager;
    }

    @Override
    public List<CmsThemeWrapper> parseData(Data data, String imageBaseUrl) {
        return parseProductA(data);
    }

    private List<CmsThemeWrapper> parseProductA(Data data) {
        ProductAAttributes attributes = ApiUrls.gson.fromJson(ApiUrls.gson.toJson(data.getAttributes()), ProductAAttributes.class);

        return convertToList(data, attributes);
    }

    private List<CmsThemeWrapper> convertToList(Data data, ProductAAttributes attributes) {
        // 加入 商品清單 Api 的查詢資訊
        if (mProductApiManager != null) {
            // Appends to the loader's shared productApiInfos list, so every ProductA module parsed
            // with the same loader adds one entry; moduleKey ties that entry back to this module.
            mProductApiManager.productApiInfos.add(new ProductApiInfo.Builder()
                    .category(attributes.getProductInfo().getCategoryId())
                    .maxCount(attributes.getProductInfo().getMacCount())
                    .orderBy(attributes.getProductInfo().getOrderBy())
                    .moduleKey(data.getModuleKey())
                    .build());
        }

        List<CmsThemeWrapper> cmsThemeWrapperList = new ArrayList<>();

        CmsProductAInfo cmsProductAInfo = new CmsProductAInfo.Builder()
                .categoryId(attributes.getProductInfo().getCategoryId())
                .maxCount(attributes.getProductInfo().getMacCount())
                .orderBy(attributes.getProductInfo().getOrderBy())
                .build();
        // Starts from an empty default title and replaces it only when a title exists and is
        // turned on, so a switched-off title yields the default.
        CmsTitle cmsTitle = new CmsTitle.Builder().build();
        if (attributes.getTitle() != null && attributes.getTitle().getIsTurnOn()) {
            cmsTitle = new CmsTitle.Builder()
                    .title(attributes.getTitle().getText())
                    .isTurnOn(attributes.getTitle().getIsTurnOn())
                    .build();
        }
        List<CmsProduct> productList = new ArrayList<>();
        // One placeholder per configured count, so a count of 6 gives six slots, and 0 or a
        // negative count gives an empty list.
        for (int x = 0; x < attributes.getProductInfo().getMacCount(); x++) {
            productList.add(new CmsProduct.Builder()
                    .imgUrl(null)
                    .salePageId(null)
                    .moduleKey(data.getModuleKey())
                    .isApiDataBack(false)
                    .build());
        }
        // The module key is kept on the block itself as well as on every slot.
        CmsProductA cmsProductA = new CmsProductA(cmsProductAInfo, cmsTitle, productList, data.getModuleKey());
        cmsThemeWrapperList.add(new CmsThemeWrapper<>(cmsProductA, CmsEnum.ProductA));

        return cmsThemeWrapperList;
    }
}
