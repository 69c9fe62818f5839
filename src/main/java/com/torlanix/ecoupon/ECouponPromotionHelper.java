/*
 * Sorts e-coupons and promotions into what a product page may list. filterECoupons keeps coupons
 * of five known types and is reused by two methods. filterPromotions fills caller-owned output
 * lists from raw coupons and promotions. getApplicableActivities turns a SalePageWrapper's gifts,
 * coupons and grouped promotions into one ordered list of display models. bindPromotionTag
 * separately styles a ShopBannerView tag with configured colors, and the eCouponDetails field is
 * reset at the start of each getApplicableActivities call, so it holds only that call's coupons.
 */
package com.torlanix.ecoupon;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;

import app.module.base.res.ResourceStyleable;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.ui.ShopBannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ECouponPromotionHelper {

    /**
     * 從商品分頁中篩選出適用的 活動 與電子抵用卷資料
     *
     * @param eCoupons   適用的電子抵用卷
     * @param crmOut     適用的 crm 活動
     * @param normalOut  適用的 一般滿額活動
     * @param eCouponsIn 原始電子抵用捲
     * @param promosIn   原始活動
     * @return true 表示有適用電子抵用卷或活動
     */
    public final boolean filterPromotions(ArrayList<ECouponDetail> eCoupons,
                                          ArrayList<Promotion> crmOut,
                                          ArrayList<Promotion> normalOut,
                                          ArrayList<ECouponDetail> eCouponsIn,
                                          ArrayList<Promotion> promosIn) {

        // Check if has valid eCouponDetail.
        ArrayList<ECouponDetail> eCouponDetail = filterECoupons(eCouponsIn);

        // filterECoupons never returns null, so a null eCouponsIn adds nothing here. Of the
        // type-matched coupons, only those whose start and end times pass DateUtils.isInRange are
        // appended.
        for (ECouponDetail e : eCouponDetail) {
            if (DateUtils.isInRange(e.StartDateTime.getTimeLong(), e.EndDateTime.getTimeLong())) {
                eCoupons.add(e);
            }
        }

        // Check if has valid Promotion.
        ArrayList<Promotion> totalPriceDiscountPromotions = new ArrayList<>();
        ArrayList<Promotion> totalPriceFreeGiftPromotions = new ArrayList<>();
        ArrayList<Promotion> reachQtyPriceByFixedPricePromotions = new ArrayList<>();
        ArrayList<Promotion> normalFilterPromotions = new ArrayList<>();
        ArrayList<Promotion> crmPromotions = new ArrayList<>();
        Map<String, ArrayList<Promotion>> dividePromotions = new HashMap<>();

        // combine promotions and promotion gift
        if (null != promosIn) {
            // Each in-range promotion lands in at most one bucket. The tests run in order: CRM
            // tier, then total price or quantity discount, then free gift, then fixed price for
            // quantity. A promotion matching none of them is dropped, and an out-of-range one is
            // skipped before any test.
            for (Promotion p : promosIn) {
                if (DateUtils.isInRange(p.StartTime.getTimeLong(), p.EndTime.getTimeLong())) {
                    if (PromotionUtils.isCrmTierDiscountRate(p.PromotionConditionType,
                            p.PromotionConditionDiscountType)) {
                        crmPromotions.add(p);
                    } else if (PromotionUtils.isTotalPriceDiscount(p.PromotionConditionType,
                            p.PromotionConditionDiscountType) || PromotionUtils.isTotalQtyDiscount(
                            p.PromotionConditionType, p.PromotionConditionDiscountType)) {
                        totalPriceDiscountPromotions.add(p);
                    } else if (PromotionUtils.isTotalPriceFreeGift(p.PromotionConditionType,
                            p.PromotionConditionDiscountType)) {
                        totalPriceFreeGiftPromotions.add(p);
                    } else if (PromotionUtils.isReachQtyFixedPrice(p.PromotionConditionType,
                            p.PromotionConditionDiscountType)) {
                        reachQtyPriceByFixedPricePromotions.add(p);
                    }
                }
            }

            // The normal list keeps group order rather than input order: inputs gift A, discount B
            // and fixed C give B, A, C. If promosIn is null this block is skipped and both lists
            // stay empty.
            normalFilterPromotions = new ArrayList<>();
            normalFilterPromotions.addAll(totalPriceDiscountPromotions);
            normalFilterPromotions.addAll(totalPriceFreeGiftPromotions);
            normalFilterPromotions.addAll(reachQtyPriceByFixedPricePromotions);
        }

        // The map round trip returns the same two lists, so crmPromotion and normalPromotion are
        // never null below.
        dividePromotions.put("CrmPromotion", crmPromotions);
        dividePromotions.put("NormalPromotion", normalFilterPromotions);

        ArrayList<Promotion> crmPromotion = dividePromotions.get("CrmPromotion");
        ArrayList<Promotion> normalPromotion = dividePromotions.get("NormalPromotion");

        // Results are appended, not replaced, so the caller's lists keep whatever they already
        // held.
        for (Promotion promotion : crmPromotion) {
            crmOut.add(promotion);
        }

        for (Promotion promotion : normalPromotion) {
            normalOut.add(promotion);
        }

        // Because the outputs are only appended to, entries present before the call also make this
        // true. For example, a non-empty crmOut passed in with no promotions still yields true.
        return !eCoupons.isEmpty() || !crmOut.isEmpty() || !normalOut.isEmpty();
    }


    /**
     * Overwritten at the start of each getApplicableActivities call and read only within that
     * method.
     */
    private ArrayList<ECouponDetail> eCouponDetails;

    /**
     * @param bannerView banner
     * @param text       banner 上面的字
     */
    public static void bindPromotionTag(ShopBannerView bannerView,
                                        String text) {
        // The fill color comes from the promotion tag background. The border color comes from the
        // ToBeConfirmedH style key, with the bg_shophome_tag_frame color as fallback.
        int greenColor = ColorStyleHelper.getPromotionTagBackgroundColor();
        int yellowColor = ColorStyleHelper.getColorOrDefault("ToBeConfirmedH",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_shophome_tag_frame));

        // 用範例圖片套框線，再去塞背景顏色。
        GradientDrawable oldBackGround = ((GradientDrawable) bannerView.getResources().getDrawable(AppResources.DrawableResource
                .tag_item));

        oldBackGround.setColor(greenColor); // background color
        oldBackGround.setStroke(2, yellowColor); // border width, border color

        // setBackground exists only from API 16, so older devices go through
        // setBackgroundDrawable.
        if (!DeviceUtils.isJellyBeanOrAbove()) {
            bannerView.tagText.setBackgroundDrawable(oldBackGround);
        } else {
            bannerView.tagText.setBackground(oldBackGround);
        }
        bannerView.setTagText(text);
        // Tag text and banner background colors each come from a style key with a resource
        // fallback. The title instead reuses the promotion tag background color.
        bannerView.setTagTextColor(ColorStyleHelper.getColorOrDefault("AsidebarPromotionTagFontColor",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.font_shophome_tag_promotion)));
        bannerView.setTitleTextColor(ColorStyleHelper.getPromotionTagBackgroundColor());
        bannerView.setBackgroundColor(ColorStyleHelper.getColorOrDefault("GlobalSectionHeaderBackgroundColor",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_shophome_promotion)));
    }

    @NonNull
    public final ArrayList<ProductApplicableActivityDetailModel> getApplicableActivities(SalePageWrapper wrapper) {
        // Resetting per call keeps coupons from an earlier wrapper out of this result. The list
        // stays empty when the wrapper has no coupon groups.
        eCouponDetails = new ArrayList<>();

		/*
         * Show ECoupons 逾時的電子抵用卷要隱藏不顯示在商品分頁的可用活動區
		 * 
		 * 電子抵用卷:目前時間在電子抵用卷活動區間, 則符合活動 
		 */

        if (wrapper.getECoupons() != null
                && wrapper.getECoupons().size() > 0) {
            // Only the first coupon group's ECouponList is considered; any further groups are not
            // read.
            eCouponDetails = filterECoupons(wrapper.getECoupons().get(0).ECouponList);
        }

        // groupPromotions splits the wrapper's promotions under the CrmPromotion and
        // NormalPromotion keys. The null checks below cover a key that is absent.
        Map<String, ArrayList<com.torlanix.data.model.salepagev2info.Promotion>> dividePromotions =
                PromotionUtils.groupPromotions(wrapper.getPromotions());
        ArrayList<com.torlanix.data.model.salepagev2info.Promotion> crmPromotion =
                dividePromotions.get("CrmPromotion");
        ArrayList<com.torlanix.data.model.salepagev2info.Promotion> normalPromotionGift = dividePromotions.get(
                "NormalPromotion");

        ArrayList<ProductApplicableActivityDetailModel> applicableActivityDetailModels = new ArrayList<>();

        List<SalePageGift> allSalePageGifts = wrapper.getGifts();

        // Sorts gifts by SalePageId in descending order, so ids 5, 9, 7 become 9, 7, 5.
        // Collections.sort is stable, so equal ids keep their relative order. The sort acts on the
        // list the wrapper returned.
        Collections.sort(allSalePageGifts, new Comparator<SalePageGift>() {
            @Override
            public final int compare(SalePageGift o1, SalePageGift o2) {
                if (o1.SalePageId > o2.SalePageId) {
                    return -1;
                } else if (o1.SalePageId < o2.SalePageId) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // The result holds gifts first, then in-range coupons, then CRM promotions, then normal
        // promotions, in the order these blocks run.
        for (SalePageGift sg : allSalePageGifts) {
            applicableActivityDetailModels.add(new ProductApplicableActivityDetailModel(sg));
        }

        if (eCouponDetails != null && eCouponDetails.size() > 0) {

            // These coupons already passed the type filter. Each is also dropped here if
            // DateUtils.isInRange rejects its window; otherwise it is labelled with the
            // custom_view_tag_ecoupon string.
            for (int i = 0, size = eCouponDetails.size(); i < size; i++) {
                ECouponDetail eCouponDetail = eCouponDetails.get(i);

                // eCoupon 過期不顯示
                if (DateUtils.isInRange(eCouponDetail.StartDateTime.getTimeLong(),
                        eCouponDetail.EndDateTime.getTimeLong())) {
                    ProductApplicableActivityDetailModel v =
                            new ProductApplicableActivityDetailModel(eCouponDetails.get(i),
                                    TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.custom_view_tag_ecoupon));
                    applicableActivityDetailModels.add(v);
                } else {
                    new StringBuilder().append("Skip promotion: ").append(eCouponDetail.Id).append(", ").append(
                            eCouponDetail.Name);
                }
            }
        }

        if (crmPromotion != null && crmPromotion.size() > 0) {
            // Every CRM promotion is added with the same banner_flipper_crm_promotion_tag label,
            // and this loop applies no date check.
            for (com.torlanix.data.model.salepagev2info.Promotion promo : crmPromotion) {
                ProductApplicableActivityDetailModel v =
                        new ProductApplicableActivityDetailModel(promo, TorlaNixApp.getAppContext().getString(
                                AppResources.AppStringIds.banner_flipper_crm_promotion_tag));
                applicableActivityDetailModels.add(v);
            }
        }

        if (normalPromotionGift != null && normalPromotionGift.size() > 0) {
            for (com.torlanix.data.model.salepagev2info.Promotion promo : normalPromotionGift) {
                // Normal promotions instead get a label that PromotionUtils.getPromotionTypeName
                // derives from the enum names of their type and discount type.
                String promoTypeName = PromotionUtils.getPromotionTypeName(promo.getTypeDef().name(),
                        promo.getDiscountTypeDef().name());
                ProductApplicableActivityDetailModel v = new ProductApplicableActivityDetailModel(promo, promoTypeName);
                applicableActivityDetailModels.add(v);
            }
        }

        return applicableActivityDetailModels;
    }

    /**
     * 將傳入的電子抵用券資料依類型過濾
     *
     * @param eCoupons 原始電子抵用券資料
     * @return 符合類型的電子抵用卷資料
     */
    public final ArrayList<ECouponDetail> filterECoupons(ArrayList<ECouponDetail> eCoupons) {

        // A null input yields a new empty list rather than null, so callers can iterate the result
        // without a check.
        if (eCoupons != null) {
            ArrayList<ECouponDetail> eCouponsOfCurrentTime = new ArrayList<>();
            // filterToList only ever sees this copy, so this method leaves the caller's list as it
            // was.
            eCouponsOfCurrentTime.addAll(eCoupons);
            ArrayList<ECouponDetail> filterECoupons =
                    CollectionUtils.filterToList(eCouponsOfCurrentTime, new CollectionUtils.Predicate<ECouponDetail>() {
                        @Override
                        public final boolean test(ECouponDetail item) {
                            // TypeDef is lowercased before comparing, so "Birthday" or "CODE" pass
                            // while any other type, such as "gift", is dropped. A null TypeDef
                            // throws NullPointerException.
                            return item.TypeDef.toLowerCase().equals("drawout")
                                    || item.TypeDef.toLowerCase().equals("opencard")
                                    || item.TypeDef.toLowerCase().equals("birthday")
                                    || item.TypeDef.toLowerCase().equals("firstdownload")
                                    || item.TypeDef.toLowerCase().equals("code");
                        }
                    });
            return filterECoupons;
        } else {
            return new ArrayList<>();
        }
    }
}
