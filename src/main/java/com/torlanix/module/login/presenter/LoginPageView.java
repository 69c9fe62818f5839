/*
 * Default login page view. The constructor looks up the banner, phone input, login, Facebook,
 * third-party and link views and wires their clicks to the presenter. Phone entry is handled by a
 * CountryPickerView built from the presenter's country presenter, and the keyboard is closed on a
 * Facebook click, a login click and any scroll. Each dialog method shows an AlertDialogs dialog
 * whose buttons dismiss it and call back into the presenter. The banner shows the first layout
 * template's picture through the settings store.
 */
package com.torlanix.module.login.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.webutil.ImageUrlFormatter;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.country.CountryContract;
import com.torlanix.module.login.country.CountryPickerView;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.facade.LoginSettings;
import com.torlanix.module.login.spec.button.FacebookLoginButtonSpec;
import com.torlanix.module.login.spec.button.LoginAndRegisterButtonSpec;
import com.torlanix.module.login.spec.button.ResendButtonSpec;
import com.torlanix.module.login.ui.LinkTextView;
import com.torlanix.module.login.ui.LoginAppButton;
import com.torlanix.module.login.ui.LoginFBBtn;
import com.torlanix.module.login.ui.LoginScrollView;

import java.util.ArrayList;

public class LoginPageView implements LoginContract.View2 {

    final Context context;
    /**
     * Holds the settingsStore that loads the banner image in showLayoutTemplates.
     */
    final LoginSettings presenterHelper;

    final LoginAppButton loginButton;
    private final View phoneInputView;
    /**
     * Package-visible so FamilyLoginPageView can hide and restore it.
     */
    CountryContract.CountryView phoneInput;
    /**
     * The listeners read this field when clicked, not when they are registered.
     */
    LoginContract.Presenter presenter;
    /**
     * showThirdPartyInfo sets its label, makes it visible and wires its click.
     */
    LoginAppButton thirdPartyLoginButton;
    private ImageView bannerImage;

    public LoginPageView(Context context, View view, LoginSettings settingsModel, LoginContract.Presenter presenter) {
        this.context = context;
        this.presenterHelper = settingsModel;

        bannerImage = view.findViewById(LoginResources.id.id_login_img);
        phoneInputView = view.findViewById(LoginResources.id.id_phone_number_input);
        // Must be assigned before the next line, which asks the presenter for its country
        // presenter.
        this.presenter = presenter;

        phoneInput = new CountryPickerView(this.presenter.getLayoutPresenter(), phoneInputView);

        // These casts require the layout to use these custom view classes; any other class makes
        // construction throw ClassCastException.
        loginButton = (LoginAppButton) view.findViewById(LoginResources.id.id_btn_login);
        LoginFBBtn fbLoginButton = (LoginFBBtn) view.findViewById(LoginResources.id.id_btn_fb_login);
        thirdPartyLoginButton = (LoginAppButton) view.findViewById(LoginResources.id.id_btn_thirdparty_login);
        LinkTextView tvLinkTip = (LinkTextView) view.findViewById(LoginResources.id.id_login_main_link_tip);
        // Both link listeners forward their taps to the presenter.
        tvLinkTip.setMemberRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPageView.this.presenter.onMemberRightClick();
            }
        });

        tvLinkTip.setPrivacyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginPageView.this.presenter.onPrivacyClick();
            }
        });

        fbLoginButton.setLoginAppMode(new FacebookLoginButtonSpec(context));
        // The Facebook button goes to presenter.onLogin, not to a Facebook-specific presenter
        // method.
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 呼叫按下 FB 時要把鍵盤關掉
                phoneInput.hideKeyboard();
                LoginPageView.this.presenter.onLogin();
            }
        });

        loginButton.setLoginAppMode(new LoginAndRegisterButtonSpec(context));
        // Subclasses may replace this listener; FamilyLoginPageView does.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick();
            }
        });

        LoginScrollView loginScrollView = view.findViewById(LoginResources.id.login_scrollview);
        // Any scroll closes the keyboard.
        loginScrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {
            @Override
            public void onScrolled() {
                phoneInput.hideKeyboard();
            }
        });

        // Tapping the banner image goes back through the presenter.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPageView.this.presenter.onBack();
            }
        });
    }


    @Override
    public void hideBanner() {
        phoneInput.hideKeyboard();
    }

    /*
     * thirdparty
     */
    @Override
    public void showThirdPartyInfo(ThirdPartyAuthInfoRoot root) {
        // The button label comes from the server response, so root.getData() must be non-null or
        // this throws.
        thirdPartyLoginButton.setLoginAppMode(new ResendButtonSpec(root.getData().getThirdPartyBtnContent()));
        thirdPartyLoginButton.setVisibility(View.VISIBLE);
        thirdPartyLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onThirdPartyLogin();
            }
        });
    }

    @Override
    public void showLayoutTemplates(ArrayList<LayoutTemplateData> layoutTemplates) {
        // A null or empty list hides the banner; otherwise only the first template's picture is
        // used.
        if (layoutTemplates != null && layoutTemplates.size() > 0) {
            LoginSettings settings = presenterHelper;
            // The stored path is prefixed with https:, so a path beginning with // becomes an
            // https URL before it is formatted.
            String url = ImageUrlFormatter.format("https:" + layoutTemplates.get(0).PicturePath.FullUrl);
            // Without a store no image is loaded, but the banner is still made visible.
            if (settings.settingsStore != null) {
                settings.settingsStore.loadImage(url, bannerImage);
            }
            bannerImage.setVisibility(View.VISIBLE);
        } else {
            bannerImage.setVisibility(View.GONE);
        }

        // The keyboard is opened whether or not a banner is shown.
        phoneInput.showKeyboard();
    }

    @Override
    public CountryContract.CountryView getPhoneInput() {
        return phoneInput;
    }

    /**
     * Shows the message in a confirm dialog with an empty title; confirming dismisses it and
     * reports a Facebook login success to the presenter.
     */
    @Override
    public void showBanner(String message) {
        AlertDialogs.showConfirmDialog(
                context, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.onFacebookLoginSuccess();
                    }
                },
                null
        );
    }

    @Override
    public void showInfoDialog(String message) {
        AlertDialogs.showConfirmDialog(
                context, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null
        );

    }

    @Override
    public void showConfirmDialog(String message) {
        // The positive button dismisses before calling onForgotPassword, while the negative button
        // calls onSecondaryClick before dismissing.
        AlertDialogs.showYesNoDialog(
                context, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.onForgotPassword();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSecondaryClick();
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void showRetryDialog(String message) {
        // The OK button dismisses the dialog and asks the presenter to retry.
        AlertDialogs.showOkDialog(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onRetry();
            }
        });
    }

    /**
     * Package-private so FamilyLoginPageView's listener can call it; closes the keyboard before
     * handing off to the presenter's register step.
     */
    void onLoginClick() {
        phoneInput.hideKeyboard();
        presenter.onRegister();
    }

}
