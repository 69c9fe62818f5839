/*
 * Drives the login screen. attach stores the view and starts three independent requests (VIP
 * benefits, optional third-party auth info and layout templates), whose subscribers write
 * memberBenefits, thirdPartyAuthUrl and layoutTemplates back onto this presenter for later click
 * handlers. Phone login runs through registerWithCountry, Facebook login through onLogin and then
 * a FacebookLoginEvent, and third-party login through a ThirdPartyLoginEvent or onThirdPartyLogin.
 * Each request is added to disposables, and progressIndicator is shown before it starts and hidden
 * by onSecondaryClick or by a subscriber. Successful Facebook and third-party logins end in
 * loginHandler.trackLoginType, and attach must run before any handler that touches view.
 */
package com.torlanix.module.login.presenter;

import android.content.Context;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.country.CountryContract;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.module.login.callback2.LoginPageListener;
import com.torlanix.module.login.facade.LoginEventBus;
import com.torlanix.module.login.facade.LoginFlow;
import com.torlanix.module.login.facade.LoginProgressManager;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.flow.LoginMainFragment;
import com.torlanix.module.login.flow.LoginThirdPartyPhoneVerifyFragment;
import com.torlanix.module.login.flow.PasswordFragment;
import com.torlanix.module.login.flow.PhoneCheckFragment;
import com.torlanix.module.login.flow.VerifyCodeFragment;
import com.torlanix.module.login.extras.AccessTokenKeys;
import com.torlanix.module.login.marker.LoginFinishedEvent;
import com.torlanix.module.login.marker.FacebookLoginEvent;
import com.torlanix.module.login.marker.ThirdPartyLoginEvent;
import com.torlanix.module.login.model.BoundedLoginView;
import com.torlanix.module.login.spec.request.DefaultLoginApi;
import com.torlanix.module.login.spec.request.NullLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public final class LoginPresenter implements LoginPageListener,
        LoginContract.Presenter,
        BoundedLoginView<FacebookLoginEvent> {

    /**
     * Every request started here or in a nested subscriber is added to this holder; the presenter
     * itself never disposes it.
     */
    public final DisposableHolder disposables;

    /**
     * Null until attach; the subscribers and dialog paths call it without a null check, so attach
     * has to run first.
     */
    public LoginContract.View2 view;

    private final Context context;
    private final LoginTracker tracker;
    /**
     * Package-private so that the subscriber classes in this package can push fragments.
     */
    final LoginMainFragment navigator;
    private final LoginMainFragment.TemplateListener selectionListener;
    private final LoginEventBus serviceHelper;

    /**
     * Shown before a login request and hidden through onSecondaryClick or directly by a
     * subscriber; the subscriber classes read it through this field.
     */
    final LoginProgressManager progressIndicator;

    /**
     * Holds the String loginState argument, which is sent with both third-party requests; the
     * boolean state argument only reaches LoginCompletion.
     */
    final String state;
    private final LoginUserHelper loginManager;
    private final LoginConfig config;

    /**
     * Null until LayoutTemplateSubscriber delivers the list; onBack reads only its first entry.
     */
    ArrayList<LayoutTemplateData> layoutTemplates;
    final CountryContract.CountryPresenter accountInfoProvider;

    /**
     * Set only by VipBenefitsSubscriber on code API0001; while it is null, onMemberRightClick only
     * tracks the click.
     */
    String memberBenefits;
    /**
     * Set only by ThirdPartyAuthSubscriber. onRetry forwards it as it stands, so it is null if
     * that request was skipped, failed or did not qualify.
     */
    String thirdPartyAuthUrl;

    /**
     * Built in the constructor. FacebookLoginSubscriber and ThirdPartyLoginSubscriber call its
     * trackLoginType on their success codes.
     */
    final LoginCompletion loginHandler;

    /**
     * Used for the register-status and third-party requests and for PhoneCheckFragment, while
     * attach's requests use config.siteId, so the two ids can differ if built with different
     * values.
     */
    final int siteId;

    public LoginPresenter(
            Context applicationContext,
            int siteId,
            boolean state,
            LoginUserHelper loginHelper,

            LoginMainFragment navigator,

            LoginTracker tracker,
            LoginEventBus serviceHelper,
            LoginProgressManager indicator,
            String loginState,

            LoginMainFragment.TemplateListener listener,
            DisposableHolder disposables,

            LoginConfig config,

            CountryContract.CountryPresenter infoProvider) {

        this.context = applicationContext;
        this.siteId = siteId;
        this.loginManager = loginHelper;

        this.navigator = navigator;

        this.tracker = tracker;
        this.serviceHelper = serviceHelper;
        this.progressIndicator = indicator;
        this.state = loginState;

        this.selectionListener = listener;
        this.disposables = disposables;

        this.config = config;

        this.accountInfoProvider = infoProvider;
        // Because of this wiring, every profile and phone that the country presenter reports
        // starts registerWithCountry.
        this.accountInfoProvider.setPickListener((profile, phone) -> {
            registerWithCountry(profile, phone);
        });

        // The boolean state is passed here and is not kept on this presenter.
        loginHandler = new LoginCompletion(applicationContext, siteId, state, this);
    }

    @Override
    public void attach(LoginContract.View2 view) {
        this.view = view;
        // The phone input is attached before the requests start, so the country presenter has it
        // before any reply arrives.
        accountInfoProvider.attach(view.getPhoneInput());
        // The three requests run in parallel and can complete in any order; each subscriber writes
        // only its own field.
        disposables.add(
                TorlaNixApiClient
                        .fetchVipMemberBenefits(config.siteId)
                        .subscribeWith(new VipBenefitsSubscriber(this)));
        // When this check fails, no auth info is requested and thirdPartyAuthUrl stays null, so
        // onRetry passes null.
        if (ApiUrls.isLocationMemberEnabled()) {
            disposables.add(
                    TorlaNixApiClient
                            .fetchShopThirdpartyAuthInfo(config.siteId, "Mobile")
                            .subscribeWith(new ThirdPartyAuthSubscriber(this)));
        }
        disposables.add(
                TorlaNixApiClient
                        .fetchLayoutTemplateData(config.siteId, "SpLoginAdMobile__")
                        .subscribeWith(new LayoutTemplateSubscriber(this)));
    }

    @Override
    public CountryContract.CountryPresenter getLayoutPresenter() {
        return accountInfoProvider;
    }

    @Override
    public void onBack() {
        // Replays the first cached template to the selection listener; it does nothing if
        // templates have not loaded, the list is empty, or no listener was given.
        if (layoutTemplates != null && layoutTemplates.size() > 0 && selectionListener != null) {
            selectionListener.onTemplateLoaded(layoutTemplates.get(0));
        }
    }

    @Override
    public void onForgotPassword() {
        // Phone and country are read from the country presenter at click time and captured for the
        // reply handler.
        final String phone = accountInfoProvider.getPhone();
        final String alias = accountInfoProvider.getCountryCode();
        final int id = accountInfoProvider.getCountryId();
        progressIndicator.show();
        disposables.add(new NullLoginApi().login(alias, id, phone, LoginUserHelper.getInstance().getLoginType())
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object returnedObject) {
                        LoginReturnCode returnCode = (LoginReturnCode) returnedObject;
                        // The progress is hidden before the code is checked, so it also ends up
                        // hidden for unmatched codes.
                        onSecondaryClick();
                        if ("API3031".equals(returnCode.ReturnCode)) {
                            // API3031 and API3034 both open VerifyCodeFragment in "Register" mode
                            // and differ only in the sixth argument, false here and true for
                            // API3034.
                            navigator.showFragment(VerifyCodeFragment.newInstance(alias, id, phone, "Register", false, false, ""));
                        } else if ("API3032".equals(returnCode.ReturnCode)) {
                            accountInfoProvider.showError(returnCode.Message);
                        } else if ("API3033".equals(returnCode.ReturnCode)) {
                            // Shows the server's message text.
                            view.showBanner(returnCode.Message);
                        } else if ("API3034".equals(returnCode.ReturnCode)) {
                            navigator.showFragment(VerifyCodeFragment.newInstance(alias, id, phone, "Register", false, true, ""));
                        } else if ("API3039".equals(returnCode.ReturnCode)) {
                            view.showInfoDialog(returnCode.Message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSecondaryClick();
                    }
                }));
    }

    @Override
    public void onPrimaryClick() {
        progressIndicator.show();
    }

    @Override
    public void onSecondaryClick() {
        // Doubles as the shared hide-progress call that the reply and error handlers use.
        progressIndicator.hide();
    }

    @Override
    public void onRetry() {
        // Hands the stored auth URL to LoginUserHelper's callback, which onThirdPartyLogin also
        // reaches when no token is held; without a callback nothing happens.
        LoginUserHelper loginHelper = LoginUserHelper.getInstance();
        String url = this.thirdPartyAuthUrl;
        if (loginHelper.callback != null) {
            loginHelper.callback.openThirdPartyAuth(url);
        }
    }

    @Override
    public void onFacebookLoginSuccess() {
        // The variable named country holds the phone number from getPhone, which becomes
        // PasswordFragment's third argument.
        final String country = accountInfoProvider.getPhone();
        final int countryId = accountInfoProvider.getCountryId();
        final String countryCode = accountInfoProvider.getCountryCode();
        navigator.showFragment(PasswordFragment.newInstance(countryCode, countryId, country));
    }

    /* -------------------------------------------------------------------------
     * events
     * ------------------------------------------------------------------------*/

    public void onEventMainThread(LoginFinishedEvent result) {
        LoginUtils.logCaller(" ---> onEventMainThread: " + this.getClass().getName());

        // The registered flag is checked first, so if both flags are set the
        // ga_label_fb_login_time label is used; if neither is set no timing event is sent, but
        // dispatch still runs.
        long timeSeconds = this.tracker.getStepSeconds();
        if (LoginFlow.getInstance().isRegistered()) {
            tracker.track(
                    context.getString(LoginResources.string.ga_event_category_login_reg),
                    context.getString(LoginResources.string.ga_event_action_login_time),
                    context.getString(LoginResources.string.ga_label_fb_login_time),
                    timeSeconds);
        } else if (LoginFlow.getInstance().isVerified()) {
            tracker.track(
                    context.getString(LoginResources.string.ga_event_category_login_reg),
                    context.getString(LoginResources.string.ga_event_action_login_time),
                    context.getString(LoginResources.string.ga_login_thirdparty_login_time_page),
                    timeSeconds);
        }

        this.serviceHelper.dispatch(navigator, this);
    }

    public void onEventMainThread(FacebookLoginEvent result) {
        LoginUtils.logCaller(" ---> onEventMainThread: " + this.getClass().getName());

        // The event is stored as the login payload before the status request, and the progress
        // stays shown while replies arrive.
        this.loginManager.setPayload(result);
        progressIndicator.show();

        // the request object is not used further
        new DefaultLoginApi(loginManager.getAccount());
        disposables.add(
                TorlaNixApiClient
                        .fetchFacebookMemberRegisterStatus(loginManager.getAccount(), LoginUserHelper.getInstance().getLoginType())
                        .subscribeWith(new ErrorSubscriber() {
                            @Override
                            public void onNext(Object returnedObject) {
                                LoginReturnCode returnCode = (LoginReturnCode) returnedObject;
                                // API3101 chains a second request whose reply
                                // FacebookLoginSubscriber handles, with the progress still shown.
                                // Codes API3102 and API3103 open PhoneCheckFragment in different
                                // modes, API3109 shows a dialog, and any other code leaves the
                                // progress showing.
                                if ("API3101".equals(returnCode.ReturnCode)) {
                                    // Facebook login
                                    disposables.add(
                                            TorlaNixApiClient
                                                    .loginFacebookMember(LoginUserHelper.getInstance().getAccount(), LoginUserHelper.getInstance().getLoginType(), "AndroidApp", "Mobile", LoginUserHelper.getInstance().getToken())
                                                    .subscribeWith(new FacebookLoginSubscriber(LoginPresenter.this)));
                                } else if ("API3102".equals(returnCode.ReturnCode)) {
                                    // Cell phone verification required
                                    progressIndicator.hide();
                                    PhoneCheckFragment phoneCheck = PhoneCheckFragment.newInstance("CellPhoneVerify");
                                    // The site id is set on the fragment after newInstance, so
                                    // both phone-check modes carry it.
                                    phoneCheck.countryProfileId = siteId;
                                    navigator.showFragment(phoneCheck);
                                } else if ("API3103".equals(returnCode.ReturnCode)) {
                                    // Unregistered
                                    progressIndicator.hide();
                                    PhoneCheckFragment phoneCheck = PhoneCheckFragment.newInstance("Register");
                                    phoneCheck.countryProfileId = siteId;
                                    navigator.showFragment(phoneCheck);
                                } else if ("API3109".equals(returnCode.ReturnCode)) {
                                    progressIndicator.hide();
                                    view.showInfoDialog(returnCode.Message);
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                progressIndicator.hide();
                            }
                        }));
    }

    public void onEventMainThread(ThirdPartyLoginEvent result) {
        LoginUtils.logCaller(" ---> onEventMainThread ThirdPartyLogin: " + this.getClass().getName());
        // Stores the event as the payload, then takes the same path as the third-party button.
        this.loginManager.setPayload(result);
        this.onThirdPartyLogin();
    }

    /* -------------------------------------------------------------------------
     * view listeners
     * ------------------------------------------------------------------------*/

    @Override
    public void onMemberRightClick() {
        // The click is always tracked, but the callback runs only when benefits have loaded and a
        // callback is set.
        this.tracker.track(
                context.getString(LoginResources.string.ga_event_category_login_reg),
                context.getString(LoginResources.string.ga_event_action_btn),
                context.getString(LoginResources.string.ga_label_service_memberright));
        if (this.memberBenefits != null) {
            if (this.serviceHelper.callback != null) {
                this.serviceHelper.callback.onMemberRights(memberBenefits);
            }
        }
    }

    @Override
    public void onPrivacyClick() {
        this.tracker.track(
                context.getString(LoginResources.string.ga_event_category_login_reg),
                context.getString(LoginResources.string.ga_event_action_btn),
                context.getString(LoginResources.string.ga_label_privacy));
        // Without a service callback, the privacy click is only tracked.
        if (this.serviceHelper.callback != null) {
            this.serviceHelper.callback.onPrivacy();
        }
    }

    @Override
    public void onLogin() {

        // Only tracking and hand-off happen here; the outcome returns later as a
        // FacebookLoginEvent, which starts the status request.
        this.tracker.trackElapsedTime();
        this.tracker.trackTotalTime();
        this.tracker.track(
                context.getString(LoginResources.string.ga_event_category_login_reg),
                context.getString(LoginResources.string.ga_event_action_btn),
                context.getString(LoginResources.string.ga_label_fb_login));

        LoginFlow loginFlow = LoginFlow.getInstance();
        if (loginFlow.callback != null) {
            loginFlow.callback.onFacebookLoginClick();
        }
        if (loginManager.callback != null) {
            loginManager.callback.startFacebookLogin();
        }
    }

    @Override
    public void onRegister() {
        // Only validates; register requests are sent only from registerWithCountry, which the
        // constructor wired to the country presenter's pick listener.
        accountInfoProvider.validatePhone();
    }

    public void registerWithCountry(final CountryProfile profile, final String phone) {
        // A phone login or registration: no longer the Facebook (or third-party) login begun before it.
        this.loginManager.setPayload(null);

        this.tracker.trackElapsedTime();
        this.tracker.trackTotalTime();
        this.tracker.track(
                context.getString(LoginResources.string.ga_event_category_login_reg),
                context.getString(LoginResources.string.ga_event_action_btn),
                context.getString(LoginResources.string.ga_label_login_register));

        LoginFlow loginFlow = LoginFlow.getInstance();
        if (loginFlow.callback != null) {
            loginFlow.callback.onRegisterClick();
        }
        progressIndicator.show();
        // The profile id is sent as a string with the siteId field. RegisterCountrySubscriber
        // keeps the profile and phone so that code API3021 can open PasswordFragment with them.
        disposables.add(
                TorlaNixApiClient
                        .fetchTorlaNixMemberRegisterStatus(
                                siteId,
                                profile.getCountryCode(),
                                String.valueOf(profile.getId()),
                                phone)
                        .subscribeWith(new RegisterCountrySubscriber(this, profile, phone)));
    }

    @Override
    public void onThirdPartyLogin() {
        this.tracker.trackElapsedTime();
        this.tracker.trackTotalTime();
        this.tracker.track(
                context.getString(LoginResources.string.ga_event_category_ui_action),
                context.getString(LoginResources.string.ga_event_action_btn),
                context.getString(LoginResources.string.login_thirdparty_member_login));

        // LoginFlow is reset before branching, and unlike the other login paths this one does not
        // show the progress indicator.
        LoginFlow.getInstance().reset();
        // An empty token opens the auth URL through onRetry instead of making a request.
        if (LoginUserHelper.getInstance().thirdPartyToken.isEmpty()) {
            this.onRetry();
        } else {
            this.disposables.add(
                    TorlaNixApiClient
                            .fetchThirdpartyMemberRegisterStatusWithToken(
                                    this.siteId,
                                    LoginUserHelper.getInstance().thirdPartyToken,
                                    "AndroidApp",
                                    "Mobile",
                                    this.state)
                            .subscribeWith(new ErrorSubscriber() {
                                @Override
                                public void onNext(Object returnedObject) {
                                    LoginThirdPartyReturnCode returnCode = (LoginThirdPartyReturnCode) returnedObject;
                                    // The request code with data chains loginThirdpartyMember
                                    // using the returned token, the verify code with data opens
                                    // phone verification with that token, and a matching code with
                                    // null data falls through to the later checks.
                                    if (AccessTokenKeys.apiRequestCode.equals(returnCode.getReturnCode())
                                            && returnCode.getData() != null) {

                                        disposables.add(
                                                TorlaNixApiClient
                                                        .loginThirdpartyMember(
                                                                returnCode.getData().getToken(),
                                                                siteId,
                                                                "AndroidApp",
                                                                "Mobile",
                                                                state)
                                                        .subscribeWith(new ThirdPartyLoginSubscriber(LoginPresenter.this)));

                                    } else if (AccessTokenKeys.apiVerifyCode.equals(returnCode.getReturnCode()) &&
                                            returnCode.getData() != null) {

                                        navigator.showFragment(LoginThirdPartyPhoneVerifyFragment
                                                .newInstance(returnCode.getData().getToken()));

                                    } else if (AccessTokenKeys.apiRegisterCode.equals(returnCode.getReturnCode())) {

                                        view.showRetryDialog(returnCode.getMessage());
                                        // Clearing the token means the next onThirdPartyLogin sees
                                        // it empty and takes the onRetry path to reopen the auth
                                        // URL.
                                        LoginUserHelper.getInstance().thirdPartyToken = "";

                                    } else if (AccessTokenKeys.apiCancelCode.equals(returnCode.getReturnCode())) {
                                        // Unmatched codes do nothing, and only a failed request
                                        // hides the progress.
                                        view.showInfoDialog(returnCode.getMessage());
                                    }

                                }
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    onSecondaryClick();
                                }
                            }));
        }
    }
}
