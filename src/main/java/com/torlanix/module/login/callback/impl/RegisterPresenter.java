/*
 * Validates a new password locally, then finishes either a member password reset or a member
 * registration, mapping the server's result code to dialogs on a RegisterContract view. The login
 * type and session token are fixed at construction and sent with every request. The login type
 * also configures the LoginCompletion helper that takes over on success. A password that fails the
 * local check never reaches the server. The view hears onPasswordInputValid before any request is
 * sent and onPasswordInputInvalid if that request errors.
 */
package com.torlanix.module.login.callback.impl;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.R;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.contract.RegisterContract;
import com.torlanix.module.login.callback.PasswordRegisterCallback;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.regex.Pattern;

public final class RegisterPresenter implements PasswordRegisterCallback {

    RegisterContract view;
    private Context  context;
    /**
     * Sent with both the reset and the register request and given to LoginCompletion, so one
     * presenter serves a single login type.
     */
    private int      loginType;
    private String   sessionToken;

    LoginCompletion loginHelper;

    public RegisterPresenter(Context context, int loginType, String sessionToken,
        boolean hasClientKey, RegisterContract view) {
        this.context = context;
        this.loginType = loginType;
        this.sessionToken = sessionToken;
        this.view = view;
        this.loginHelper = new LoginCompletion(context, loginType, hasClientKey, view);
    }

    /**
     * The interface's account, countryCode, token, password and resetMode arrive here as
     * phoneCode, countryCode, phone, password and isReset. They are passed to the API calls in
     * that order, so the interface's token travels as phone.
     */
    @Override
    public void registerOrReset(final String phoneCode, final int countryCode,
                                final String phone, final String password, final boolean isReset) {
        /* Password must be 6 to 20 ASCII letters or digits */
        if (Pattern.compile("[\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A]{6,20}")
                .matcher(password)
                .matches()) {
            // Reached only when the whole password matches, because matches() requires the full
            // string to fit the pattern. For example, "abc123" (six characters) passes, "abc12"
            // (five) fails, "abc_123" fails on the underscore, and any 21-character password
            // fails.
            view.onPasswordInputValid();
            if (isReset) {
                // The reset call ends with the fixed client strings "AndroidApp" and "Mobile" and
                // the sessionToken given at construction.
                TorlaNixApiClient.finishTorlaNixMemberResetPassword(phoneCode, countryCode, phone,
                        loginType, password,
                        "AndroidApp",
                        "Mobile",
                        sessionToken)
                        .subscribeWith(
                                new ErrorSubscriber() {
                                    @Override
                                    public final void onNext(Object r) {
                                        LoginReturnCode rcObj = (LoginReturnCode) r;
                                        // A null result or an unlisted code leaves the view
                                        // untouched.
                                        if (rcObj != null) {
                                            if ("API3161".equals(rcObj.ReturnCode)) {
                                                // Only success hands off to the completion helper,
                                                // using the TorlaNixReset type. Each other reset
                                                // code maps to its own dialog, each showing the
                                                // server's Message.
                                                loginHelper.trackLoginType(LoginType.TorlaNixReset);
                                            } else if ("API3162".equals(rcObj.ReturnCode)) {
                                                view.showPasswordErrorDialog(rcObj.Message);
                                            } else if ("API3163".equals(rcObj.ReturnCode)) {
                                                view.showLoginErrorDialog(rcObj.Message);
                                            } else if ("API3169".equals(rcObj.ReturnCode)) {
                                                view.showLoginFailureDialog(rcObj.Message);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The view is told the input is invalid after super runs,
                                        // which reverses the earlier onPasswordInputValid even
                                        // though the password matched locally.
                                        super.onError(e);
                                        view.onPasswordInputInvalid();
                                    }
                                }
                        );
            } else {
                // Registration sends the same arguments as the reset call; only the endpoint and
                // the result codes differ.
                TorlaNixApiClient.finishTorlaNixMemberRegister(phoneCode, countryCode, phone,
                        loginType, password,
                        "AndroidApp",
                        "Mobile",
                        sessionToken)
                        .subscribeWith(
                                new ErrorSubscriber() {
                                    @Override
                                    public final void onNext(Object r) {
                                        LoginReturnCode rcObj = (LoginReturnCode) r;
                                        if (rcObj != null) {
                                            if ("API3081".equals(rcObj.ReturnCode)) {
                                                // Registration success uses the TorlaNixRegist type.
                                                // API3083 is the only registration code with its own
                                                // account error dialog.
                                                loginHelper.trackLoginType(LoginType.TorlaNixRegist);
                                            } else if ("API3082".equals(rcObj.ReturnCode)) {
                                                view.showPasswordErrorDialog(rcObj.Message);
                                            } else if ("API3083".equals(rcObj.ReturnCode)) {
                                                view.showAccountErrorDialog(rcObj.Message);
                                            } else if ("API3084".equals(rcObj.ReturnCode)) {
                                                view.showLoginErrorDialog(rcObj.Message);
                                            } else if ("API3089".equals(rcObj.ReturnCode)) {
                                                view.showLoginFailureDialog(rcObj.Message);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        view.onPasswordInputInvalid();
                                    }
                                });
            }
        } else {
            // This branch sends nothing and does not call onPasswordInputInvalid. The dialog text
            // comes from the login_setting_passwd_error string resource rather than from a server
            // message.
            view.showPasswordErrorDialog(context.getResources().getString(R.string.login_setting_passwd_error));
        }
    }
}
