/*
 * Declares int accessors for a page index and a count.
 */
package com.torlanix.module.base.views;

public interface ItemCounter {
	int getPageIndex();
	int getCount();
}
