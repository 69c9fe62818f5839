/*
 * Holds a CmsBanner as a list item whose getViewType always returns 5.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public final class Banner5Item implements CmsItem<CmsBanner> {
  @Override
  public int getViewType() {
    return 5;
  }

  public CmsBanner banner;

  public Banner5Item(CmsBanner banner) {
    this.banner = banner;
  }
}
