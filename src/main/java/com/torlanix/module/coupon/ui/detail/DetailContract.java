/*
 * Declares the calls between the coupon detail view and its presenter. The presenter loads data,
 * reports login state and handles action clicks, and it drives the view to show loading, the
 * coupon, dialogs, errors and the bottom button. ActionTag uses plain int constants, so any int
 * can be passed where a tag is expected.
 */
package com.torlanix.module.coupon.ui.detail;

import android.support.annotation.StringRes;

import com.torlanix.module.coupon.model.Coupon;

/**
 * The coupon detail screen: the view (CouponDetailView), its presenter (DetailPresenter), the
 * host that owns the share menu item (CouponDetailFragment) and the tags of the bottom action
 * button.
 */
public interface DetailContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showProgress();

        void showCoupon(Coupon coupon);

        void setMenuVisible(boolean visible);

        void startLoading();

        void showCollectSuccess();

        void showAlert(@StringRes int titleId, String msg);

        void showEmpty();

        void showError();

        void showInfoDialog(@StringRes int title);

        void showErrorAndFinish();

        void openLogin();

        void openHome();

        void showOfflineUseConfirm();

        void setActionTextRes(int action);

        /**
         * action is an ActionTag value and resId is the string resource for the button.
         */
        void setAction(int action, @StringRes int resId);

        void hideButtons();

        void scheduleRefresh(long timeMillis);
    }

    interface Presenter {
        void loadDetail();

        boolean isLoggedIn();

        void onActionClick(int tag);
    }

    /** The screen that holds the share item of the options menu. */
    interface MenuDelegate {
        void setShareMenuVisible(boolean visible);
    }

    /**
     * What the bottom action button does: collect the coupon, use it at a store (offline), use it
     * online (back to the shop), or nothing (disabled, with a reason). Numbered from 1 like the
     * constants of the coupon statuses.
     */
    final class ActionTag {
        public static final int COLLECT = 1;
        public static final int USE_OFFLINE = 2;
        public static final int USE_ONLINE = 3;
        public static final int DISABLED = 4;

        private static final int[] VALUES = {COLLECT, USE_OFFLINE, USE_ONLINE, DISABLED};

        public static int[] values() {
            // clone gives each caller a new array, so changing it never alters VALUES or what
            // later calls return.
            return VALUES.clone();
        }

        /**
         * The private constructor keeps this constant holder from being instantiated.
         */
        private ActionTag() {
        }
    }
}
