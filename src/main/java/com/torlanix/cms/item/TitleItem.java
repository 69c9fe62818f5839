/*
 * Holds a CmsTitle as a list item whose getViewType always returns 7.
 */
package com.torlanix.cms.item;

import com.torlanix.data.model.cms.model.data.CmsTitle;

public final class TitleItem implements CmsItem<CmsTitle> {
  @Override
  public int getViewType() {
    return 7;
  }

  public CmsTitle title;

  public TitleItem(CmsTitle title) {
    this.title = title;
  }
}
