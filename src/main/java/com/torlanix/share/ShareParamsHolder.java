package com.torlanix.share;

import android.content.Context;

/**
 * What a coupon share is made of: the shop's title, the coupon's name and the id its link names.
 */
public final class ShareParamsHolder {

    private ShareParamsHolder() {
    }

    public static final class ShareParams {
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
}
