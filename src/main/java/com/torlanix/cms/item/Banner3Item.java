/*
 * Holds a CmsBanner as a list item whose getViewType always returns 3.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public final class Banner3Item implements CmsItem<CmsBanner> {
  @Override
  public int getViewType() {
    return 3;
  }

  public CmsBanner banner;

  public Banner3Item(CmsBanner banner) {
    this.banner = banner;
  }
}
