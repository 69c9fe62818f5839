/*
 * Groups one CmsProductA block: a CmsTitle, a CmsProductAInfo built through its Builder, a module
 * key and a list of CmsProduct items. The constructor sets all four, and only the product list can
 * be replaced afterwards.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsProductA {
    private CmsTitle mTitle;
    private CmsProductAInfo mProductAInfo;
    private List<CmsProduct> mProduct;
    private String mModuleKey;

    public String getModuleKey() {
        return mModuleKey;
    }

    public CmsProductAInfo getProductAInfo() {
        return mProductAInfo;
    }

    public CmsProductA(CmsProductAInfo productAInfo, CmsTitle cmsTitle, List<CmsProduct> cmsProductA, String module_key) {
        mProductAInfo = productAInfo;
        mTitle = cmsTitle;
        mProduct = cmsProductA;
        mModuleKey = module_key;
    }

    public CmsTitle getTitle() {
        return mTitle;
    }

    /**
     * Stores the given list reference as is, so later changes to that same list show through
     * getProduct.
     */
    public void setProduct(List<CmsProduct> product) {
        mProduct = product;
    }

    public List<CmsProduct> getProduct() {
        return mProduct;
    }
}
