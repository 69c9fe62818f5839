/*
 * Pairs the key-in view and presenter interfaces. The view shows warning, loading, success, error
 * and login states, while the presenter submits codes and reports login status.
 */
package com.torlanix.module.coupon.ui.keyin;

import com.torlanix.module.coupon.ui.BaseView;

public interface CouponKeyinContract {
    interface View2 extends BaseView<Presenter> {
        void setWarningVisible(boolean visibility);
        void goToLogin();
        void showLoading();
        void showSuccess();
        void showError(String error);
    }

    interface Presenter {
        void submitCode(String code);
        boolean isLoggedIn();
    }
}
