/*
 * Carries a tapped item and an int code from the click listeners to the subscriber over the
 * EventBus; the view-part constants alias the action codes, so parts sharing an action post equal
 * types.
 */
package com.torlanix.fanpage.event;

import com.torlanix.data.model.fanpage.FBData;

/**
 * Event posted on the EventBus when a part of a fan page post is tapped. The holder names the part
 * that was tapped; FanPageFragment reads what the tap does: the post's header and author open the
 * page, the link card opens the link, the video container opens the post and the picture counts as
 * a click on the post.
 */
public final class ItemClickEvent {
    /**
     * Action codes run from 0 to 4; a subscriber that only sees type can't tell two aliased parts
     * apart.
     */
    public static final int SHARE = 0;
    public static final int OPEN_PAGE = 1;
    public static final int OPEN_LINK = 2;
    public static final int OPEN_POST = 3;
    public static final int CLICK = 4;

    public static final int TOP_CONTAINER = OPEN_PAGE;
    public static final int AUTHOR_IMAGE = OPEN_PAGE;
    public static final int MIDDLE_CONTAINER = OPEN_LINK;
    public static final int IMAGE_CONTAINER = OPEN_POST;
    public static final int PICTURE = CLICK;

    public final FBData item;
    public final int type;

    public ItemClickEvent(FBData item, int type) {
        this.item = item;
        this.type = type;
    }
}
