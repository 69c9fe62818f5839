/*
 * Pairs the login page view contract, View2, with its presenter contract. LoginPageView implements
 * View2 and forwards button and dialog actions to the Presenter. The Presenter supplies the
 * country presenter used to build the phone input.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.module.login.BasePresenter;
import com.torlanix.module.login.country.CountryContract;

import java.util.ArrayList;

public interface LoginContract {

    interface View2 {

        void showBanner(String url);

        void hideBanner();

        void showThirdPartyInfo(ThirdPartyAuthInfoRoot thirdPartyAuthInfoRoot);


        void showLayoutTemplates(ArrayList<LayoutTemplateData> layoutTemplates);

        /**
         * 顯示訊息。
         *
         * @param message 預計顯示的訊息內容。
         */
        void showInfoDialog(String message);

        /**
         * 顯示跳出詢問的訊息。
         *
         * @param message 預計顯示的訊息內容。
         */
        void showConfirmDialog(String message);

        void showRetryDialog(String message);

        CountryContract.CountryView getPhoneInput();
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * LoginPageView's constructor calls this to build its CountryPickerView, so it must return
         * a usable presenter when the view is created.
         */
        CountryContract.CountryPresenter getLayoutPresenter();

        void onLogin();

        void onRegister();

        /**
         * Called when the dialog shown by LoginPageView.showBanner is confirmed.
         */
        void onFacebookLoginSuccess();

        void onThirdPartyLogin();

        void onForgotPassword();

        void onRetry();

        void onMemberRightClick();

        void onPrivacyClick();

        void onSecondaryClick();

        void onBack();

    }

}
