/*
 * Holds a CmsBanner as a list item whose getViewType always returns 4.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public final class Banner4Item implements CmsItem<CmsBanner> {
  @Override
  public int getViewType() {
    return 4;
  }

  public CmsBanner banner;

  public Banner4Item(CmsBanner banner) {
    this.banner = banner;
  }
}
