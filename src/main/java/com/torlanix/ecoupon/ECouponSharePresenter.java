/*
 * Picks which one of three prompts to show once two asynchronous loads finish. Two subscribers
 * each store their result in this presenter's package-visible fields, set their own loaded flag
 * and call showDialogIfNeeded, which acts only when both flags are set. It then checks, in order,
 * a first-download ecoupon, a first-download coupon and a new ecoupon of auto-issued type, and
 * shows at most one dialog per call. showDialog builds the dialog text, records in shared
 * preferences that the prompt was shown, and links the confirm button to the matching page.
 * SharePrefs supplies the stored flags and the previously saved promotion list used to spot new
 * ids.
 */
package com.torlanix.ecoupon;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.torlanix.AppMigration;
import com.torlanix.AppResources.AppStringIds;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.views.FirstDownloadView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ECouponSharePresenter {

    /**
     * Besides its helper methods, the wrapped SharedPreferences is used directly here for the
     * dialog-shown flags and the last-trigger time.
     */
    public SharePrefs prefs;
    FragmentActivity activity;
    /**
     * Set by ECouponListSubscriber and CouponListSubscriber respectively; whichever load finishes
     * second is the one whose showDialogIfNeeded call gets past the gate.
     */
    public boolean ecouponLoaded = false;
    public boolean couponLoaded = false;
    public DisposableHolder apiCaller = new DisposableHolder();
    /**
     * Filled by ECouponListSubscriber; getFirstEcouponDetail and the new-id scans iterate it, and
     * the draw-out prompt saves it as JSON.
     */
    ECouponShopECouponList promotion;
    /**
     * Filled by CouponListSubscriber and searched by CouponFilter for a first-download coupon.
     */
    ArrayList<PhpCouponItem> coupons;
    /**
     * Set just before showDialog(DRAW_OUT_PROMPT), which reads it for the price and target id.
     */
    ECouponDetail drawOutDetail;
    /**
     * Must be set before showDialog(COUPON_PROMPT), because that branch reads coupon.id without a
     * null check.
     */
    PhpCouponItem coupon;

    public ECouponSharePresenter(FragmentActivity activity) {
        this.activity = activity;
        prefs = new SharePrefs(activity);
    }

    /**
     * 顯示 APP 首次下載 Dialog，或是送券 Dialog
     *
     * @param promptType 要顯示的 Dialog 類型
     */
    final void showDialog(int promptType) {
        // Every prompt type first stores the current time under the last-trigger key; commit
        // writes synchronously before the dialog is built.
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putLong("com.ecouponshare.last.trigger", System.currentTimeMillis());
        editor.commit();

        FirstDownloadView firstDownloadView = new FirstDownloadView(activity);
        CharSequence title = "";
        String subTitle = "";
        // -1 means no target, and the confirm listener then opens nothing.
        int id = -1;

        switch (promptType) {
            case PromptType.COUPON_PROMPT: {
                // Once this flag is true, showDialogIfNeeded skips the coupon prompt on every
                // later call.
                SharedPreferences.Editor dialogEditor = prefs.prefs.edit();
                dialogEditor.putBoolean("com.coupon.is.firstdownload.dialog.showed", true);
                dialogEditor.commit();
                title = activity.getString(AppStringIds.shop_home_coupon_first_download_dialog_title);
                subTitle = activity.getString(AppStringIds.shop_home_coupon_first_download_dialog_sub_title);
                id = coupon.id;
                break;
            }
            case PromptType.ECOUPON_PROMPT: {
                SharedPreferences.Editor dialogEditor = prefs.prefs.edit();
                dialogEditor.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true);
                dialogEditor.commit();
                ECouponDetail ecoupon = getFirstEcouponDetail();
                // Stays 0 when no first-download ecoupon exists, so the subtitle is formatted with
                // 0 and id stays -1.
                double price = 0;
                if (ecoupon != null) {
                    price = ecoupon.DiscountPrice;
                    id = ecoupon.Id;
                }
                title = activity.getString(AppStringIds.shop_home_ecoupon_first_download_dialog_title);
                subTitle = String.format(activity.getString(AppStringIds.shop_home_ecoupon_first_download_dialog_sub_title), price);
                break;
            }
            case PromptType.DRAW_OUT_PROMPT:
                SharedPreferences.Editor promotionEditor = prefs.prefs.edit();
                // This saved list is what later calls compare against, so every id in it stops
                // counting as new and cannot trigger a draw-out prompt again.
                promotionEditor.putString("com.ecouponshare.promotion", ApiUrls.gson.toJson(promotion));
                promotionEditor.commit();

                ECouponDetail ecoupon = drawOutDetail;
                String textStyleContent = activity.getString(AppStringIds.shop_home_ecoupon_draw_out_dialog_title);
                String ecouponPrice = "";
                if (ecoupon != null) {
                    // Without a draw-out detail the price part stays empty and only the title text
                    // is shown.
                    ecouponPrice = String.format(activity.getString(AppStringIds.shop_home_dialog_dollar_price), ecoupon.DiscountPrice);
                }
                CharSequence priceText = createStyledText(ecouponPrice, true, 24, "#333333").build();
                CharSequence textStyleText = createStyledText(textStyleContent, false, 18, "#333333").build();
                // The price (size 24, isBold true) comes first and the title text (size 18)
                // follows it, both in #333333.
                title = TextUtils.concat(priceText, textStyleText);
                subTitle = activity.getString(AppStringIds.shop_home_ecoupon_draw_out_dialog_sub_title);
                id = (drawOutDetail != null) ? drawOutDetail.Id : -1;
                break;
        }

        firstDownloadView.setTitle(title);
        firstDownloadView.setSubTitle(subTitle);
        // A final copy is needed so the anonymous listener can read the id chosen by the switch.
        final int couponId = id;
        firstDownloadView.setOnConfirmListener(new FirstDownloadView.OnConfirmListener() {
            @Override
            public final void onConfirm() {
                if (couponId != -1) {
                    // The coupon prompt opens the coupon page; the ecoupon and draw-out prompts
                    // both open the coupon detail with the "arg_from_other" argument.
                    switch (promptType) {
                        case PromptType.COUPON_PROMPT:
                            AppNavigator.openCouponPage(activity, couponId);
                            break;
                        case PromptType.ECOUPON_PROMPT:
                        case PromptType.DRAW_OUT_PROMPT:
                            NavigatorHelper.openCouponDetail(activity, couponId, "arg_from_other");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        firstDownloadView.showDialog();
    }

    /**
     * Wraps the text in PlainText, applies an AbsoluteSizeSpan of textSize, adds a ColoredText
     * layer only when isBold is true, and finally wraps it in ColoredText2 with the colour parsed
     * from the hex string.
     */
    private static ColoredText2 createStyledText(String originalText, boolean isBold, int textSize, String textColor) {
        PlainText plainText = new PlainText(originalText);
        AbsoluteSizeSpan font24 = new AbsoluteSizeSpan(plainText, textSize);
        if (isBold) {
            ColoredText boldPriceText = new ColoredText(font24);
            return new ColoredText2(boldPriceText, Color.parseColor(textColor));
        } else {
            return new ColoredText2(font24, Color.parseColor(textColor));
        }
    }

    /**
     * get First download eCoupon detail
     *
     * @return first download eCoupon detail
     */
    final ECouponDetail getFirstEcouponDetail() {
        // Walks the shops in list order and each shop's ecoupons in order, and returns the first
        // whose TypeDef passes isFirstDownloadType, or null if none does; promotion must already
        // be loaded.
        for (ECouponShopECoupon shopECoupon : promotion.ShopECouponList) {
            for (ECouponDetail eCouponDetail : shopECoupon.ECouponList) {
                if (ECouponDateFilter.isFirstDownloadType(eCouponDetail.TypeDef)) {
                    return eCouponDetail;
                }
            }
        }
        return null;
    }

    /**
     * Runs once both the ecoupon list and the coupon list have been loaded and shows at most one dialog.
     */
    void showDialogIfNeeded() {
        // The three checks below run in priority order, and each one that shows a dialog returns
        // at once, so at most one dialog appears per call.
        if (ecouponLoaded && couponLoaded) {
            final ECouponDetail ecoupon = getFirstEcouponDetail();
            // All four must hold: a first-download ecoupon exists, its dialog has not been shown,
            // it has not been picked, and it falls within the period measured from the app's
            // register time.
            boolean showECouponDialog = (ecoupon != null)
                    && !prefs.prefs.getBoolean("com.ecoupon.is.firstdownload.dialog.showed", false)
                    && !prefs.isEcouponFirstDownloadPicked()
                    && ECouponDateFilter.isWithinPeriod(AppMigration.getInstance().getAppRegisterTime(), ecoupon);
            if (showECouponDialog) {
                // ecoupon 優先於 coupon 顯示
                showDialog(PromptType.ECOUPON_PROMPT);
                return;
            }

            // Reached only when the ecoupon prompt was not shown; the coupon prompt needs the same
            // shown/picked/period checks to pass.
            PhpCouponItem couponItem = new CouponFilter().findAppFirstDownloadCoupon(coupons);
            boolean showCouponDialog = (couponItem != null)
                    && !prefs.prefs.getBoolean("com.coupon.is.firstdownload.dialog.showed", false)
                    && !prefs.isCouponFirstDownloadPicked()
                    && CouponFilter.isInValidPeriod(couponItem);
            if (showCouponDialog) {
                coupon = couponItem;
                showDialog(PromptType.COUPON_PROMPT);
                return;
            }

            // true when nothing was saved yet, or the list holds an id that the saved one does not
            boolean hasNewID = true;
            // Null when no list has been saved yet, in which case hasNewID stays true.
            ECouponShopECouponList oldSession = prefs.getPromotion();
            if (oldSession != null) {
                HashMap<String, Integer> idMap = SharePrefs.buildIdMap(oldSession);
                hasNewID = false;
                findNewId:
                for (ECouponShopECoupon shopECoupon : promotion.ShopECouponList) {
                    for (ECouponDetail eCouponDetail : shopECoupon.ECouponList) {
                        // Example: saved ids 101 and 102, current ids 101, 102 and 205; "205" is
                        // not in the map, so hasNewID becomes true and the scan stops.
                        if (!idMap.containsKey(String.valueOf(eCouponDetail.Id))) {
                            hasNewID = true;
                            break findNewId;
                        }
                    }
                }
            }

            if (hasNewID) {
                // index of the first new auto issued ecoupon
                int index = -1;
                ECouponShopECoupon drawOutShop = null;
                // Reads the same saved list again, so the result matches oldSession.
                ECouponShopECouponList savedSession = prefs.getPromotion();
                if (savedSession != null) {
                    HashMap<String, Integer> savedIdMap = SharePrefs.buildIdMap(savedSession);
                    findIndex:
                    for (ECouponShopECoupon shopECoupon : promotion.ShopECouponList) {
                        for (int j = 0; j < shopECoupon.ECouponList.size(); j++) {
                            // An ecoupon qualifies only if it is both absent from the saved list
                            // and of auto-issued type; a new id of another type sets hasNewID but
                            // leaves index at -1, so no dialog is shown.
                            if (!savedIdMap.containsKey(String.valueOf(shopECoupon.ECouponList.get(j).Id))
                                    && ECouponDateFilter.isAutoIssuedType(shopECoupon.ECouponList.get(j).TypeDef)) {
                                index = j;
                                drawOutShop = shopECoupon;
                                break findIndex;
                            }
                        }
                    }
                } else {
                    // With nothing saved, every ecoupon counts as new, so the first of auto-issued
                    // type in list order is chosen.
                    findIndex:
                    for (ECouponShopECoupon shopECoupon : promotion.ShopECouponList) {
                        for (int j = 0; j < shopECoupon.ECouponList.size(); j++) {
                            if (ECouponDateFilter.isAutoIssuedType(shopECoupon.ECouponList.get(j).TypeDef)) {
                                index = j;
                                drawOutShop = shopECoupon;
                                break findIndex;
                            }
                        }
                    }
                }

                // 如果 -1 代表沒有類型為 DrawOut 的券
                if (index >= 0) {
                    drawOutDetail = drawOutShop.ECouponList.get(index);
                    showDialog(PromptType.DRAW_OUT_PROMPT);
                }
            }
        }
    }

    /**
     * Integer codes passed to showDialog and matched in its switch and in the confirm listener.
     */
    public static final class PromptType {
        public static final int ECOUPON_PROMPT = 1;
        public static final int COUPON_PROMPT = 2;
        public static final int DRAW_OUT_PROMPT = 3;
        private static final int[] VALUES = {ECOUPON_PROMPT, COUPON_PROMPT, DRAW_OUT_PROMPT};

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared array.
            return VALUES.clone();
        }

        protected PromptType() {
        }
    }
}
