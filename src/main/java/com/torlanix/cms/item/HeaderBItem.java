/*
 * Holds a CmsHeaderB as a list item whose getViewType always returns 1.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsHeaderB;

public final class HeaderBItem implements CmsItem<CmsHeaderB> {
  @Override
  public int getViewType() {
    return 1;
  }

  public CmsHeaderB header;

  public HeaderBItem(CmsHeaderB header) {
    this.header = header;
  }
}
