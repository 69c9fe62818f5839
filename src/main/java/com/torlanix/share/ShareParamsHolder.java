/*
 * Groups small immutable parameter holders for the different share sources. The outer class only
 * namespaces them and cannot be instantiated.
 */
package com.torlanix.share;

import android.content.Context;

import com.torlanix.data.enums.PageLinkType;

/**
 * What a coupon share is made of: the shop's title, the coupon's name and the id its link names.
 */
public final class ShareParamsHolder {

    /**
     * Private so that only the nested types are ever created.
     */
    private ShareParamsHolder() {
    }

    public static final class ShareParams {
        /**
         * Held by reference, so a Context such as an Activity passed here stays reachable for as
         * long as the params live.
         */
        public final Context context;
        public final String shopTitle;
        public final String couponName;
        public final int couponContentId;

        public ShareParams(Context context, String shopTitle, String couponName, int couponContentId) {
            this.context = context;
            this.shopTitle = shopTitle;
            this.couponName = couponName;
            this.couponContentId = couponContentId;
        }
    }

    /** An info module article, album or video to share: its kind, title and id. */
    public static final class Params {
        public final PageLinkType type;
        public final String message;
        /**
         * A boxed Integer that may be null, unlike couponContentId.
         */
        public final Integer id;

        public Params(PageLinkType type, String message, Integer id) {
            this.type = type;
            this.message = message;
            this.id = id;
        }
    }

    /** An activity to share: its name and id. */
    public static final class ActivityShareInfo {
        public final String title;
        /**
         * The activity id is kept as a string here, whereas the coupon holder uses an int.
         */
        public final String id;

        public ActivityShareInfo(String title, String id) {
            this.title = title;
            this.id = id;
        }
    }

    /** The context an app share reads its wording from. */
    public static final class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }
}
