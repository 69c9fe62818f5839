/*
 * Defines what a promotion banner can do: open its target, or page the shared BannerViewFlipper
 * back or forward. ShopPromotionAction opens a promotion by id and ECouponPromotionAction opens an
 * e-coupon's detail page. Both log the same analytics label before navigating, and both pass
 * paging straight to the flipper they were given.
 */
package com.torlanix.ui.promotion;

import android.support.v4.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.ui.BannerViewFlipper;

public interface PromotionAction {

    void openPromotion();

    void showPrevious();

    void showNext();

    final class ShopPromotionAction implements PromotionAction {
        private int promotionId;
        private FragmentActivity activity;
        private BannerViewFlipper flipper;

        public ShopPromotionAction(BannerViewFlipper flipper, FragmentActivity activity, int promotionId) {
            this.promotionId = promotionId;
            this.activity = activity;
            this.flipper = flipper;
        }

        @Override
        public final void openPromotion() {
            // Tracking is sent before navigation, using a label string resolved from the
            // activity's resources.
            AnalyticsTracker.trackLayoutTemplate(activity.getString(R.string.ga_label_promotion_flipper));
            NavigatorHelper.openPromotion(activity, promotionId, false);
        }

        @Override
        public final void showPrevious() {
            flipper.showNext2();
        }

        @Override
        public final void showNext() {
            flipper.showPrevious2();
        }
    }

    /**
     * Keeps the whole ECouponDetail but reads only its Id when opening.
     */
    final class ECouponPromotionAction implements PromotionAction {
        private ECouponDetail coupon;
        private FragmentActivity activity;
        private BannerViewFlipper flipper;

        public ECouponPromotionAction(BannerViewFlipper flipper, FragmentActivity activity, ECouponDetail coupon) {
            this.activity = activity;
            this.coupon = coupon;
            this.flipper = flipper;
        }

        @Override
        public final void openPromotion() {
            AnalyticsTracker.trackLayoutTemplate(activity.getString(R.string.ga_label_promotion_flipper));
            // Opens the detail by the coupon's Id and passes "arg_from_other" as the source
            // argument; the coupon must be non-null.
            NavigatorHelper.openCouponDetail(activity, coupon.Id, "arg_from_other");
        }

        @Override
        public final void showPrevious() {
            flipper.showNext2();
        }

        @Override
        public final void showNext() {
            flipper.showPrevious2();
        }
    }
}
