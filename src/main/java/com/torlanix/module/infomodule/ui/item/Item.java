/*
 * Read-only view of one list entry: text fields, including the publish date, as strings, plus an
 * int id and the image and link URLs.
 */
package com.torlanix.module.infomodule.ui.item;

/**
 * One entry of an info module list (article, album, video or generic module data).
 */
public interface Item {
    String getTitle();

    String getSubtitle();

    String getPublishDate();

    String getType();

    String getImageUrl();

    int getId();

    String getLinkUrl();
}
