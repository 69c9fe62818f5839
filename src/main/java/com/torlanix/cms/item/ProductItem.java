/*
 * Pairs a CmsProduct with its CmsProductAInfo in one list item whose getViewType always returns 6;
 * both public fields can be reassigned after construction.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.data.model.cms.model.data.CmsProductAInfo;

public final class ProductItem implements CmsItem<CmsProduct> {
  @Override
  public int getViewType() {
    return 6;
  }

  public CmsProduct product;

  public CmsProductAInfo productInfo;

  public ProductItem(CmsProduct product, CmsProductAInfo productInfo) {
    this.product = product;
    this.productInfo = productInfo;
  }
}
