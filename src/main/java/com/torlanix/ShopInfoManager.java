/*
 * Keeps one coupon-and-promotion holder whose two lists start empty. The getter always returns
 * that same object, so whoever fills the lists and whoever reads them share it; TorlaNixApp holds
 * a single static ShopInfoManager.
 */
package com.torlanix;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The shop's coupons and promotions that the home page's promotion flipper shows; empty until
 * they are loaded.
 */
public final class ShopInfoManager {

    public static final class ECouponPromotionData {
        public ArrayList<ECouponDetail> ECouponList = new ArrayList<>();
        public ArrayList<Promotion> PromotionList = new ArrayList<>();
    }

    private final ECouponPromotionData eCouponPromotionData = new ECouponPromotionData();

    public ECouponPromotionData getECouponPromotionData() {
        return eCouponPromotionData;
    }
}
