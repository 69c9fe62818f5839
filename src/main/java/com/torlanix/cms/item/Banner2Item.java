/*
 * Holds a CmsBanner as a list item whose getViewType always returns 2.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public final class Banner2Item implements CmsItem<CmsBanner> {
  @Override
  public int getViewType() {
    return 2;
  }

  public CmsBanner banner;

  public Banner2Item(CmsBanner banner) {
    this.banner = banner;
  }
}
