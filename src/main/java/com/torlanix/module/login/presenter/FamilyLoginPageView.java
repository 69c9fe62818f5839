/*
 * Family-mode variant of the login page that restyles the login and third-party buttons and lets
 * the phone number input be hidden and restored. Starting a third-party login hides the input. The
 * next login-button press only brings the input back, and a later press goes through onLoginClick
 * to presenter.onRegister.
 */
package com.torlanix.module.login.presenter;

import android.content.Context;
import android.view.View;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.facade.LoginSettings;
import com.torlanix.module.login.spec.LoginButtonSpec;
import com.torlanix.module.login.spec.button.FamilyLoginButtonSpec;

public final class FamilyLoginPageView extends LoginPageView {

    public FamilyLoginPageView(Context context, View view, LoginSettings loginModel, LoginContract.Presenter presenter) {
        super(context, view, loginModel, presenter);

        // Replaces both the spec and the click listener that the base constructor set on this same
        // button.
        loginButton.setLoginAppMode(new FamilyLoginButtonSpec(context));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果手機號碼輸入框已經消失，會再次出現
                if (View.GONE == phoneInput.getVisibility()) {
                    phoneInput.setVisibility(View.VISIBLE);
                } else {
                    onLoginClick();
                }
            }
        });

        thirdPartyLoginButton.setLoginAppMode(new LoginButtonSpec() {
            @Override
            public String getText() {
                return context.getString(LoginResources.string.login_main_family_thirdparty_login_btn_title);
            }

            @Override
            public int getBackgroundResId() {
                return LoginResources.drawable.bg_login_family_thirdparty_login_btn;
            }

            @Override
            public int getIconResId() {
                return 0;
            }
        });
    }

    /**
     * Does not call super, so the button keeps the family spec and its visibility is not changed
     * here. The root argument is not read; only the click handler is set.
     */
    @Override
    public void showThirdPartyInfo(ThirdPartyAuthInfoRoot root) {
        thirdPartyLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onThirdPartyLogin();
                // 進到第三方登入時，關閉手機號碼輸入框
                phoneInput.setVisibility(View.GONE);
            }
        });
    }

}
