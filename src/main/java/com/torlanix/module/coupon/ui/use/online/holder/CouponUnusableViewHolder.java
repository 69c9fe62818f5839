/*
 * Binds an ExpiredCouponState to a CouponUnusableItemView by setting the discount price, a reason
 * text and the offline tag. The coupon is also stored on the view, so that its detail button
 * reports the coupon now shown.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.view.View;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.state.BaseCouponState;
import com.torlanix.module.coupon.ui.use.online.state.ExpiredCouponState;
import com.torlanix.module.coupon.ui.use.online.view.CouponUnusableItemView;
import com.torlanix.webutil.price.PriceFormatHelper;

public final class CouponUnusableViewHolder
        extends CouponBaseViewHolder {

    private final CouponUnusableItemView view;

    public CouponUnusableViewHolder(View itemView) {
        super(itemView);
        view = (CouponUnusableItemView) itemView;
    }

    @Override
    public void bind(Object obj, int position) {
        BaseCouponState state = (ExpiredCouponState) obj;
        CouponSummary coupon = state.coupon;
        view.coupon = coupon;
        String price = PriceFormatHelper.format(coupon.discountPrice);
        view.priceText.setText(price);
        // The offline reason takes precedence; the minimum-price reason appears only for a coupon
        // that can be used online but has not reached its minimum. When both flags hold, the
        // reason text is not set here and keeps whatever an earlier bind wrote.
        if (!coupon.canUseOnline) {
            view.unusableReasonText.setText(
                    CouponResourceIds.CouponStringIds.coupon_online_use_unusable_reason_offline);
        } else if (!coupon.isAchieveUsingMinPrice) {
            String minPrice = PriceFormatHelper.format(coupon.minPrice);
            view.unusableReasonText.setText(view.getContext().getString(
                    CouponResourceIds.CouponStringIds.coupon_online_use_unusable_reason_not_achieve_using_min_price,
                    minPrice));
        }
        // Shown for coupons that can also be used offline; both branches set the visibility, so a
        // recycled row does not keep an earlier coupon's tag.
        if (coupon.canUseOffline) {
            view.offlineTagLayout.setVisibility(View.VISIBLE);
            return;
        }
        view.offlineTagLayout.setVisibility(View.GONE);
    }
}
