/*
 * Runs a login through a ThirdPartyLoginApi target and maps the result code to calls on a
 * LoginView, choosing the code family by the target's runtime type. The three public entry points
 * differ only in what they do around the shared loginInternal call: loginWithChecksum checks the
 * checksum first, loginWithoutChecksum shows loading first, and loginWithCredentials tells the
 * page the login started. Each subscription is added to the DisposableHolder passed in. Success
 * codes hand off to a LoginCompletion helper built from the constructor's login type. Each type
 * branch hides loading before reading the code, and shows it again only on codes that continue to
 * the completion helper.
 */
package com.torlanix.module.login.callback.impl;

import android.content.Context;

import com.torlanix.webutil.TextUtils2;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.R;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.contract.LoginView;
import com.torlanix.module.login.callback.LoginCallback;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.module.login.flow.AppLoginRequest;
import com.torlanix.module.login.flow.ThirdPartyAuthLoginRequest;
import com.torlanix.module.login.flow.ThirdPartyLoginRequest;
import com.torlanix.module.login.extras.PhoneVerifyKeys;
import com.torlanix.module.login.extras.RegisterKeys;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.module.login.spec.request.AccountLoginRequest;
import com.torlanix.module.login.spec.request.AlternateLoginRequest;
import com.torlanix.module.login.spec.request.FacebookLoginRequest;
import com.torlanix.module.login.spec.request.TorlaNixLoginRequest;
import com.torlanix.module.login.spec.request.PhoneRegisterRequest;
import com.torlanix.module.login.spec.request.SimpleLoginRequest;

public final class ThirdPartyLoginPresenter implements LoginCallback {

    protected LoginView          page;
    protected ThirdPartyLoginApi loginTarget;
    /**
     * The constructor replaces this initial holder with the caller's, so requests are tracked in
     * the holder the caller passed.
     */
    protected DisposableHolder   apiClient = new DisposableHolder();
    private LoginCompletion loginHelper;
    protected Context            context;

    public ThirdPartyLoginPresenter(Context context, int loginType,
        boolean hasClientKey, LoginView page, ThirdPartyLoginApi target, DisposableHolder apiClient) {
        this.context = context;
        this.page = page;
        this.loginTarget = target;
        this.apiClient = apiClient;
        // loginType only reaches the completion helper; each later trackLoginType call picks its
        // own specific type per result code.
        this.loginHelper = new LoginCompletion(context, loginType, hasClientKey, page);
    }

    /**
     * An empty checksum only shows a hint, and loading is hidden again on that path.
     */
    @Override
    public void loginWithChecksum(final String token, final int countryCode,
        final String version,
        final String siteId, final String sessionToken) {
        // Here version holds the interface's checksum and siteId its params, while the interface's
        // account and token arrive as token and sessionToken.
        page.showLoading();
        if (TextUtils2.isEmpty(version)) {
            page.showHint(context.getResources().getString(R.string.login_checksum_input_hint));
            page.hideLoading();
        } else {
            /* Send request */
            loginInternal(token, countryCode, version, siteId, sessionToken);
        }
    }

    /**
     * Shared by all three entry points. A result is read by testing loginTarget against each
     * request type in turn, so a target that is an instance of more than one of them is handled
     * only by the first matching branch. When the target matches none of the listed types, onNext
     * changes nothing on the page.
     */
    private void loginInternal(final String token, final int countryCode,
        final String version,
        final String siteId, final String sessionToken) {
        // The last two arguments go to login as sessionToken then siteId, the reverse of this
        // method's parameter order. loginWithCredentials and loginWithoutChecksum pass an empty
        // siteId.
        apiClient.add(loginTarget.login(token, countryCode, version, sessionToken, siteId)
            .subscribeWith(new ErrorSubscriber() {
                @Override
                public final void onNext(final Object rc) {
                    LoginReturnCode rcObj = (LoginReturnCode) rc;
                    if (loginTarget instanceof FacebookLoginRequest) {
                        page.hideLoading();
                        // A null result ends handling with loading already hidden.
                        if (rcObj == null) {
                            return;
                        }
                        // API3051 needs no action here; the same three codes are handled the same
                        // way for TorlaNixLoginRequest and ThirdPartyAuthLoginRequest.
                        if ("API3051".equals(rcObj.ReturnCode)) {
                            /* No further action for this code */
                        } else if ("API3052".equals(rcObj.ReturnCode)) {
                            page.showBindingError(rcObj.Message);
                        } else if ("API3053".equals(rcObj.ReturnCode)) {
                            page.showAccountError(rcObj.Message);
                        } else if ("API3059".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof AccountLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        // API3121 shows loading again before handing off with FacebookRegist, so
                        // the page stays busy while the completion helper works. API3122 shows the
                        // message as a hint, and API3123 shows the new-account prompt without any
                        // message.
                        if ("API3121".equals(rcObj.ReturnCode)) {
                            page.showLoading();
                            loginHelper.trackLoginType(LoginType.FacebookRegist);
                        } else if ("API3122".equals(rcObj.ReturnCode)) {
                            page.showHint(rcObj.Message);
                        } else if ("API3123".equals(rcObj.ReturnCode)) {
                            page.showNewAccountPrompt();
                        } else if ("API3124".equals(rcObj.ReturnCode)) {
                            page.showLinkError(rcObj.Message);
                        } else if ("API3129".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof PhoneRegisterRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        // Same shape as the AccountLoginRequest branch with the same
                        // FacebookRegist hand-off, but input errors go to showInputError and the
                        // fourth code to showAuthError.
                        if ("API3131".equals(rcObj.ReturnCode)) {
                            page.showLoading();
                            loginHelper.trackLoginType(LoginType.FacebookRegist);
                        } else if ("API3132".equals(rcObj.ReturnCode)) {
                            page.showInputError(rcObj.Message);
                        } else if ("API3133".equals(rcObj.ReturnCode)) {
                            page.showNewAccountPrompt();
                        } else if ("API3134".equals(rcObj.ReturnCode)) {
                            page.showAuthError(rcObj.Message);
                        } else if ("API3139".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof TorlaNixLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        if ("API3051".equals(rcObj.ReturnCode)) {
                            /* No further action for this code */
                        } else if ("API3052".equals(rcObj.ReturnCode)) {
                            page.showBindingError(rcObj.Message);
                        } else if ("API3053".equals(rcObj.ReturnCode)) {
                            page.showAccountError(rcObj.Message);
                        } else if ("API3059".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof AlternateLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        // In this family the first code leads to a register prompt rather than a
                        // hand-off, and no code here reaches the completion helper.
                        if ("API3061".equals(rcObj.ReturnCode)) {
                            page.showRegisterPrompt();
                        } else if ("API3062".equals(rcObj.ReturnCode)) {
                            page.showHint(rcObj.Message);
                        } else if ("API3063".equals(rcObj.ReturnCode)) {
                            page.showAccountError(rcObj.Message);
                        } else if ("API3064".equals(rcObj.ReturnCode)) {
                            page.showRegisterError(rcObj.Message);
                        } else if ("API3069".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof SimpleLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        // As in the AlternateLoginRequest branch, nothing here reaches the
                        // completion helper. API3073 and API3074 are both shown through
                        // showAccountError.
                        if ("API3071".equals(rcObj.ReturnCode)) {
                            page.showRegisterPrompt();
                        } else if ("API3072".equals(rcObj.ReturnCode)) {
                            page.showInputError(rcObj.Message);
                        } else if ("API3073".equals(rcObj.ReturnCode)
                            || "API3074".equals(rcObj.ReturnCode)) {
                            page.showAccountError(rcObj.Message);
                        } else if ("API3079".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof ThirdPartyAuthLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        if ("API3051".equals(rcObj.ReturnCode)) {
                            /* No further action for this code */
                        } else if ("API3052".equals(rcObj.ReturnCode)) {
                            page.showBindingError(rcObj.Message);
                        } else if ("API3053".equals(rcObj.ReturnCode)) {
                            page.showAccountError(rcObj.Message);
                        } else if ("API3059".equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof ThirdPartyLoginRequest) {
                        page.hideLoading();
                        // The codes for this type are the PhoneVerifyKeys constants rather than
                        // literals. The request code shows loading again and hands off with the
                        // ThirdParty type.
                        if (PhoneVerifyKeys.apiRequestCode.equals(rcObj.ReturnCode)) {
                            page.showLoading();
                            loginHelper.trackLoginType(LoginType.ThirdParty);
                        } else if (PhoneVerifyKeys.apiVerifyCode.equals(rcObj.ReturnCode)) {
                            page.showHint(rcObj.Message);
                        } else if (PhoneVerifyKeys.apiRegisterCode.equals(rcObj.ReturnCode)) {
                            page.showNewAccountPrompt();
                        } else if (PhoneVerifyKeys.apiLoginCode.equals(rcObj.ReturnCode)) {
                            page.showLinkError(rcObj.Message);
                        } else if (PhoneVerifyKeys.apiCancelCode.equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    } else if (loginTarget instanceof AppLoginRequest) {
                        page.hideLoading();
                        if (rcObj == null) {
                            return;
                        }
                        // Matched against the RegisterKeys constants, with the same ThirdParty
                        // hand-off. Here the verify and login codes go to showInputError and
                        // showAuthError instead of the hint and link error used for
                        // PhoneVerifyKeys.
                        if (RegisterKeys.apiRequestCode.equals(rcObj.ReturnCode)) {
                            page.showLoading();
                            loginHelper.trackLoginType(LoginType.ThirdParty);
                        } else if (RegisterKeys.apiVerifyCode.equals(rcObj.ReturnCode)) {
                            page.showInputError(rcObj.Message);
                        } else if (RegisterKeys.apiRegisterCode.equals(rcObj.ReturnCode)) {
                            page.showNewAccountPrompt();
                        } else if (RegisterKeys.apiLoginCode.equals(rcObj.ReturnCode)) {
                            page.showAuthError(rcObj.Message);
                        } else if (RegisterKeys.apiCancelCode.equals(rcObj.ReturnCode)) {
                            page.showErrorMessage(rcObj.Message);
                        }
                    }
                }

                // hideLoading runs here for every target type, whereas on a result it runs only
                // inside a matching type branch.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    page.hideLoading();
                }
            }));
    }

    /**
     * Skips the empty-checksum check and does not show loading itself. The page hears
     * onLoginStarted once loginInternal has set up the request, not when a result arrives.
     */
    @Override
    public void loginWithCredentials(final String token, final int countryCode,
        final String version, final String sessionToken) {
        loginInternal(token, countryCode, version, "", sessionToken);
        page.onLoginStarted();
    }

    @Override
    public void loginWithoutChecksum(final String token, final int countryCode,
        final String version,
        final String sessionToken) {
        // Here version holds the interface's params argument, sent in loginInternal's checksum
        // position, and siteId is empty; loading is shown before the request with no empty check.
        page.showLoading();
        loginInternal(token, countryCode, version, "", sessionToken);
    }
}
