/*
 * Fills a banner flipper with one banner per in-date e-coupon, then one per promotion, then one
 * per extra promotion. Each banner gets its own tag label and click strategy. The bound item is
 * stored as the view's tag, and binding the same instance again returns early, so the banners are
 * not rebuilt on every rebind. No item listener is passed to the base class; taps are handled only
 * by each banner's click strategy.
 */
package com.torlanix.m.shophome;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.torlanix.R;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.ecoupon.ECouponPromotionHelper;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.shopapp.theme.item.PromotionComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.ab.item.ECouponItem;
import com.torlanix.ui.BannerViewFlipper;
import com.torlanix.ui.ShopBannerView;
import com.torlanix.ui.promotion.PromotionAction;

import java.util.ArrayList;

public final class PromotionViewHolder extends ThemeAdapter.ThemeViewHolder {

    private FragmentActivity activity;
    private BannerViewFlipper promotionView;

    /**
     * The outer ViewPager is handed to the flipper as its parent pager, and automatic flipping is
     * turned off.
     */
    public PromotionViewHolder(FragmentActivity activity, ViewPager root, BannerViewFlipper promotionView) {
        super(promotionView, null);

        this.activity = activity;

        this.promotionView = promotionView;
        this.promotionView.setIsAutoFlippable(false);
        this.promotionView.setBackgroundColor(itemView.getResources().getColor(R.color.bg_shophome_promotion));
        this.promotionView.setParentViewPager(root);
    }

    @Override
    public void bind(ThemeItem data, int position) {
        PromotionComponentItem promotionData = (PromotionComponentItem) data;
        super.bind(promotionData, position);

        ECouponItem item = promotionData.item;
        ECouponItem.ECouponPayload payload = item.payload;

        // The check is by identity, so an equal but different item instance still rebuilds.
        // Because the tag is set only at the end, a bind that throws midway is retried on the next
        // bind.
        if (itemView.getTag() == item) {
            return;
        }

        new ECouponPromotionHelper();
        BannerViewFlipper promotionView = this.promotionView;
        ArrayList<ECouponDetail> coupons = payload.coupons;
        ArrayList<Promotion> promotions = payload.promotions;
        ArrayList<Promotion> extraPromotions = payload.extraPromotions;
        FragmentActivity activity = this.activity;
        // Old banners are removed before new ones are added, so switching items never mixes two
        // banner sets.
        promotionView.removeAllViews();
        promotionView.setIndicatorGravity(BannerViewFlipper.IndicatorGravity.None);
        // Coupons outside their start/end range, as judged by DateUtils.isInRange, get no banner.
        if (coupons != null && coupons.size() > 0) {
            int size = coupons.size();
            for (int i = 0; i < size; i++) {
                ECouponDetail detail = coupons.get(i);
                if (DateUtils.isInRange(detail.StartDateTime.getTimeLong(),
                        detail.EndDateTime.getTimeLong())) {
                    ShopBannerView bannerView = new ShopBannerView(activity);
                    // Coupon banners carry the ecoupon tag text; their action receives the whole
                    // coupon detail.
                    ECouponPromotionHelper.bindPromotionTag(bannerView, activity.getString(R.string.custom_view_tag_ecoupon));
                    bannerView.setTitle(coupons.get(i).EcouponWording);
                    bannerView.setClickStrategy(new PromotionAction.ECouponPromotionAction(promotionView, activity, coupons.get(i)));
                    promotionView.addView(bannerView);
                } else {
                    new StringBuilder("Skip promotion: ").append(detail.Id).append(", ").append(detail.Name);
                }
            }
        }
        // Promotions carry the CRM promotion tag, and their action receives only the promotion id.
        if (promotions != null && promotions.size() > 0) {
            for (Promotion promotion : promotions) {
                ShopBannerView bannerView = new ShopBannerView(activity);
                bannerView.setTitle(promotion.Title);
                bannerView.setClickStrategy(new PromotionAction.ShopPromotionAction(promotionView, activity, promotion.Id));
                ECouponPromotionHelper.bindPromotionTag(bannerView, activity.getString(R.string.banner_flipper_crm_promotion_tag));
                promotionView.addView(bannerView);
            }
        }
        // Extra promotions are labelled from their condition type and discount type instead of a
        // fixed tag.
        if (extraPromotions != null && extraPromotions.size() > 0) {
            for (Promotion promotion : extraPromotions) {
                ShopBannerView bannerView = new ShopBannerView(activity);
                bannerView.setTitle(promotion.Title);
                bannerView.setClickStrategy(new PromotionAction.ShopPromotionAction(promotionView, activity, promotion.Id));
                ECouponPromotionHelper.bindPromotionTag(bannerView,
                        PromotionUtils.getPromotionTypeName(promotion.PromotionConditionType,
                                promotion.PromotionConditionDiscountType));
                promotionView.addView(bannerView);
            }
        }
        // A single banner has nothing to flip to.
        if (promotionView.getChildCount() == 1) {
            // 8 is View.GONE's value, so both arrows are hidden. With zero banners this block is
            // skipped and the flipper stays empty.
            ShopBannerView onlyBanner = (ShopBannerView) promotionView.getChildAt(0);
            onlyBanner.setLeftArrowVisibility(8);
            onlyBanner.setRightArrowVisibility(8);
        }

        // The tag is set last, so the early-return check only matches an item whose banners were
        // fully built.
        itemView.setTag(item);
    }
}
