/*
 * Wraps coupon details and two promotion lists into one display item whose payload is an
 * ECouponPayload, with a fixed view type and no image.
 */
package com.torlanix.ab.item;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

public final class ECouponItem implements DisplayItem {
    public ECouponPayload payload;

    public ECouponItem(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions, ArrayList<Promotion> extraPromotions) {
        payload = new ECouponPayload(coupons, promotions, extraPromotions);
    }

    @Override
    public final Object getData() {
        return payload;
    }

    @Override
    public final int getViewType() {
        // Fixed at zero, as in every item here except LayoutTemplateItem.
        return 0;
    }

    @Override
    public final String getImageUrl() {
        // There is no image for this item, so callers get null.
        return null;
    }

    /**
     * Inner, non-static class, so each payload keeps a reference to the ECouponItem that made it;
     * the three lists are stored as passed, not copied.
     */
    public final class ECouponPayload {
        public ArrayList<ECouponDetail> coupons;
        public ArrayList<Promotion> promotions;
        public ArrayList<Promotion> extraPromotions;

        public ECouponPayload(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions, ArrayList<Promotion> extraPromotions) {
            this.coupons = coupons;
            this.promotions = promotions;
            this.extraPromotions = extraPromotions;
        }
    }
}
