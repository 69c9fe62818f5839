/*
 * A plain holder with no logic. All five fields start at 0 or false and are read and written by
 * whoever owns the instance, so that owner alone keeps them consistent.
 */
package com.torlanix.module.promotion.ui.v2;

/**
 * Scroll state of the promotion detail list, which moves the live view along with the list:
 * count is the toolbar height, offset the scrolled distance, total the height of the first page
 * of header views, measured once; hasMore and page turn the tracking on.
 */
public final class PromoteLayoutState {
    public int count;
    public int offset;
    public int total;
    public int page;
    public boolean hasMore;
}
