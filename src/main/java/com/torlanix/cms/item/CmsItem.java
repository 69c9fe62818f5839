/*
 * Contract for list items: each reports an integer view type.
 */
package com.torlanix.cms.item;

public interface CmsItem<T> {
  int getViewType();
}
