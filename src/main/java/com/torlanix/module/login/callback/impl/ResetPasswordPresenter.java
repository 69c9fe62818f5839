/*
 * Runs two password-related flows against one PasswordContract view and a LoginCompletion helper.
 * resetByPhone logs a member in with a password and token and, on success, hands off to the
 * completion helper. resetByAccount creates a reset request; on either of its continue codes it
 * calls resetPasswordByAccount, whose dial-verify check sends the view to the reset screen with
 * the two flags this object keeps. onResetFailed is where the caller reports a failed attempt, and
 * it switches to an over-limit message once the count reaches maxAttempts.
 */
package com.torlanix.module.login.callback.impl;

import android.content.Context;

import com.torlanix.webutil.TextUtils2;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.contract.PasswordContract;
import com.torlanix.module.login.callback.ResetPasswordCallback;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class ResetPasswordPresenter implements ResetPasswordCallback {

    /**
     * onResetFailed compares the caller's count against this with >=. A count of 4 shows the
     * animated error message, while 5 or more shows the over-limit message.
     */
    private final int    maxAttempts = 5;
    /**
     * Besides naming the flow, this string is sent as the argument of fetchPhoneDialVerifyStatus
     * in resetPasswordByAccount.
     */
    private final String TAG = "ResetPassword";
    private Context      context;
    PasswordContract     view;
    /**
     * Set to false by resetByPhone and to true by resetByAccount; passed on to goToResetPassword.
     */
    boolean              resetByPhoneFlag;
    /**
     * Set true only on API3154 and read by goToResetPassword. Nothing in this class sets it back
     * to false, so once set, later checks on the same presenter also pass true.
     */
    boolean              verifiedFlag;

    LoginCompletion loginHelper;

    public ResetPasswordPresenter(Context context, int loginType, boolean hasClientKey, PasswordContract view) {
        this.context = context;
        this.view = view;
        // The loginType argument reaches only the completion helper; the requests in this class
        // read their login type from the LoginUserHelper singleton.
        this.loginHelper = new LoginCompletion(context, loginType, hasClientKey, view);
    }

    @Override
    public void resetByPhone(
            String account, int countryCode, String password, String token) {
        view.showProgress();
        resetByPhoneFlag = false;

        // An empty token ends the call before any request is sent: progress is hidden and the
        // password hint is shown.
        if (TextUtils2.isEmpty(token)) {
            view.hideProgress();
            view.showPasswordHint();
        } else {
            // The token argument and the LoginUserHelper token are separate values, and both are
            // sent, along with the login type from the same helper.
            TorlaNixApiClient.loginTorlaNixMember(account, countryCode, password, token,
                    LoginUserHelper.getInstance().getLoginType(),
                    "AndroidApp",
                    "Mobile",
                    LoginUserHelper.getInstance().getToken())
                    .subscribeWith(new ErrorSubscriber() {
                        @Override
                        public final void onNext(Object r) {
                            LoginReturnCode rcObj = (LoginReturnCode) r;
                            if (rcObj != null) {
                                if ("API3091".equals(rcObj.ReturnCode)) {
                                    // Hiding and then showing again leaves loading visible while
                                    // the completion helper records a TorlaNixLogin login.
                                    view.hideProgress();
                                    view.showProgress();
                                    loginHelper.trackLoginType(LoginType.TorlaNixLogin);
                                } else if ("API3092".equals(rcObj.ReturnCode)) {
                                    // API3092 hands the server's Message to reportInputFailure,
                                    // while API3099 only hides progress.
                                    String returnCode = rcObj.Message;
                                    view.hideProgress();
                                    view.reportInputFailure(returnCode);
                                } else if ("API3099".equals(rcObj.ReturnCode)) {
                                    String returnCode = rcObj.Message;
                                    view.hideProgress();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Marks the flow as an account reset before the check, so goToResetPassword receives true.
     */
    @Override
    public void resetByAccount(String account, int countryCode, String token) {
        view.showProgress();
        resetByPhoneFlag = true;

        TorlaNixApiClient.createTorlaNixMemberResetPasswordRequest(account, countryCode, token,
                LoginUserHelper.getInstance().getLoginType())
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object r) {
                        LoginReturnCode rcObj = (LoginReturnCode) r;
                        if (rcObj != null) {
                            // API3151 and API3154 both continue to resetPasswordByAccount with
                            // progress still showing, and that call's result hides it. API3154
                            // sets verifiedFlag first, so the check that follows passes true.
                            if ("API3151".equals(rcObj.ReturnCode)) {
                                resetPasswordByAccount();
                            } else if ("API3152".equals(rcObj.ReturnCode)) {
                                // API3152 returns without changing the view.
                                return;
                            } else if ("API3154".equals(rcObj.ReturnCode)) {
                                verifiedFlag = true;
                                resetPasswordByAccount();
                            } else if ("API3159".equals(rcObj.ReturnCode)) {
                                view.hideProgress();
                                view.showError(rcObj.Message);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResetFailed(int contextIndex, String message) {
        view.hideProgress();

        if (contextIndex >= maxAttempts) {
            view.showPasswordOverLimit();
        } else {
            view.showErrorAfterAnim(message);
        }
    }

    /**
     * The two flags are read when this request's result arrives, not when it is sent. A
     * resetByPhone call made in between would therefore change resetByPhoneFlag to false before
     * goToResetPassword reads it.
     */
    void resetPasswordByAccount() {
        TorlaNixApiClient.fetchPhoneDialVerifyStatus(TAG).subscribeWith(
                new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object rc) {
                        LoginReturnCode rcObj = (LoginReturnCode) rc;
                        if (rcObj != null) {
                            // Any non-null result hides progress. API3041 and API3042 both open
                            // the reset screen with the same flags, and API3049 shows the message
                            // instead.
                            view.hideProgress();
                            if ("API3041".equals(rcObj.ReturnCode)) {
                                view.goToResetPassword(resetByPhoneFlag, verifiedFlag);
                            } else if ("API3042".equals(rcObj.ReturnCode)) {
                                view.goToResetPassword(resetByPhoneFlag, verifiedFlag);
                            } else if ("API3049".equals(rcObj.ReturnCode)) {
                                view.showError(rcObj.Message);
                            }
                        }
                    }
                });
    }
}
