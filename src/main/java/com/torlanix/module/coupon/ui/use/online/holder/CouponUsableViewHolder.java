/*
 * Binds an InvalidCouponState to a selectable CouponUsableItemView. The coupon and position go
 * onto the view for its click handlers. The selection flag drives both the radio button and the
 * selected or unselected background, and the coupon type picks the birthday or the regular title
 * and icon.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.view.View;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.use.online.state.BaseCouponState;
import com.torlanix.module.coupon.ui.use.online.state.InvalidCouponState;
import com.torlanix.module.coupon.ui.use.online.view.CouponUsableItemView;
import com.torlanix.webutil.price.PriceFormatHelper;

import common.ui.base.res.ResourceStyleable;

public final class CouponUsableViewHolder
        extends CouponBaseViewHolder {

    private final CouponUsableItemView view;

    public CouponUsableViewHolder(View itemView) {
        super(itemView);
        view = (CouponUsableItemView) itemView;
    }

    @Override
    public void bind(Object obj, int position) {
        BaseCouponState state = (InvalidCouponState) obj;
        CouponSummary coupon = state.coupon;
        boolean selected = state.selected;
        view.coupon = coupon;
        view.position = position;
        view.radioButton.setChecked(selected);
        // Birthday coupons get their own title and gift icon, while every other type gets the
        // regular pair; both fields are rewritten on each bind.
        if (CouponService.isBirthday(view.coupon.couponType)) {
            view.titleText.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title_birthday);
            view.iconImage.setImageResource(CouponResourceIds.CouponDrawableIds.gift_icon);
        } else {
            view.titleText.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title);
            view.iconImage.setImageResource(CouponResourceIds.CouponDrawableIds.icon_coupon);
        }
        // Both branches set a background, so a recycled row does not keep the highlight of a
        // coupon selected earlier.
        if (selected) {
            view.background.setBackground(view.getContext().getResources()
                    .getDrawable(ResourceStyleable.DrawableIds.min_couponbg_selected));
        } else {
            view.background.setBackground(view.getContext().getResources()
                    .getDrawable(ResourceStyleable.DrawableIds.min_couponbg_unselected));
        }
        if (coupon.canUseOffline) {
            view.offlineTagLayout.setVisibility(View.VISIBLE);
        } else {
            view.offlineTagLayout.setVisibility(View.GONE);
        }
        String price = PriceFormatHelper.format(coupon.discountPrice);
        view.priceText.setText(price);
    }
}
