/*
 * Immutable pair of a page's title and numeric id, stored as given.
 */
package com.torlanix.share.model;

/**
 * Title and id of the page to share.
 */
public final class ShareInfo {

    public final String title;
    public final int id;

    public ShareInfo(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
