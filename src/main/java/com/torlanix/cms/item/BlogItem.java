/*
 * Holds a CmsBlogItem as a list item whose getViewType always returns 8.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBlogItem;

public final class BlogItem implements CmsItem<CmsBlogItem> {
  @Override
  public int getViewType() {
    return 8;
  }

  public CmsBlogItem blog;

  public BlogItem(CmsBlogItem blog) {
    this.blog = blog;
  }
}
