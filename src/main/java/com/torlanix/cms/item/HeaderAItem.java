/*
 * Holds a CmsHeaderA as a list item whose getViewType always returns 0.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsHeaderA;

public final class HeaderAItem implements CmsItem<CmsHeaderA> {
  @Override
  public int getViewType() {
    return 0;
  }

  public CmsHeaderA header;

  public HeaderAItem(CmsHeaderA header) {
    this.header = header;
  }
}
