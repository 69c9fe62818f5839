/*
 * Runs the app's launch screen: it waits for several startup requests to finish, then forwards to
 * the next activity. When the network is up, onResume starts three independent sources: a CMS data
 * fetch, a chained sequence of server calls, and a Facebook deferred app-link lookup. The chain
 * runs advertising id, notification status, token registration, member status, app settings, shop
 * contract setting and shop static setting. Each source sets one or more of six readiness flags
 * and calls postNavigationWhenReady, which acts only once all six are true. It then records an
 * ad-tracking id and posts mDoJumpTask, which picks the destination from the launch intent extras
 * or the deferred link. Any failure switches to the offline view, whose reconnect action reruns
 * loadStartupData, and onPause disposes whatever requests are still in flight.
 */
package com.torlanix;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.adtracking.AdTrackingStore;
import com.torlanix.analytics.AdvertisingIdProvider;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.cms.CmsContext;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.openapp.GetShopStaticSetting;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopContractSettingData;
import com.torlanix.facebook.FacebookLinkHolder;
import com.torlanix.main.WelcomeOfflineView;
import com.torlanix.module.base.appinfo.CrashlyticsLogger;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.text.NetworkChecker;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.prefs.FirstOpenPrefs;
import com.torlanix.prefs.ThirdpartyAuthPrefs;
import com.torlanix.retrofit.DebugLogger;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.shopapp.ShopContractSettingUtils;
import com.torlanix.togglepanel.TogglePanelManager;
import com.torlanix.webutil.DeepLinkHelper;
import com.torlanix.webutil.Logger;

import debug.DebugConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WelcomePageActivity extends BaseRetrofitActivity {

    /**
     * Bound to the looper of the thread that constructs the activity; mDoJumpTask is posted here,
     * and onDestroy removes it so a pending jump cannot run after destruction.
     */
    final Handler mHandler = new Handler();

    /**
     * Supplies the advertising id that starts the startup chain and is passed to both token
     * registration requests.
     */
    AdvertisingIdProvider settingsStore;

    /**
     * Enabled in onCreate and cleared and disabled in onDestroy; postNavigationWhenReady logs the
     * flag states through it on every call.
     */
    DebugLogger apiLogger;

    /**
     * Set true after a successful new registration and false after a successful token update; it
     * is not one of the navigation flags.
     */
    boolean mRegistered = false;
    /**
     * This and the next five flags gate navigation. loadStartupData resets all six to false, each
     * is set by one branch of the startup work, and postNavigationWhenReady proceeds only when
     * every one is true. This one is set by a successful registration or token update, or directly
     * when no token request is sent.
     */
    boolean mGetGCM;
    /**
     * Set once the app settings response is handled, whether or not it carried a CDN domain.
     */
    boolean mGetCDNHost;
    /**
     * Set when the deferred app-link callback runs, even when it finds no link.
     */
    boolean mIsFacebookTrigger;
    /**
     * Set as soon as the contract setting arrives, before its Data is checked.
     */
    boolean mIsGetShopContractSetting;
    /**
     * Set by any item from the CMS fetch.
     */
    boolean mCmsSettingBack;
    /**
     * Set only by setShopCustomSetting on a success return code.
     */
    boolean mIsGetShopCustomSetting;

    /**
     * Shows the server's offline message when the notification status is not "online".
     */
    ActivityHolder alertHelper;

    /**
     * Filled by the deferred app-link callback; mDoJumpTask uses its link only when the launch
     * intent has no target-page extra.
     */
    private FacebookLinkHolder appLinkHolder;

    /**
     * Holds the disposables of the current startup run; both loadStartupData and onPause clear it.
     */
    DisposableHolder subscriptions = new DisposableHolder();

    /**
     * Created once by showOfflineView; while null, the offline layout has never been shown in this
     * activity.
     */
    WelcomeOfflineView offlineView;
    private OfflineDialog offlineDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settingsStore = AdvertisingIdProvider.getInstance();
        this.apiLogger = DebugLogger.getInstance();
        // Logging stays on for the activity's whole life.
        this.apiLogger.enabled = true;
        AnalyticsTracker.clearTrackerData();
        DebugConfig.getInstance().debugMode = false;

        alertHelper = new ActivityHolder(this);
        appLinkHolder = new FacebookLinkHolder();

        // Deep-link and campaign tracking happen here, once per creation, and are not repeated on
        // each resume.
        AnalyticsTracker.trackDeepLink(this);
        // The same url extra is parsed again in mDoJumpTask and set as the data of the
        // MainActivity intent.
        String targetUri = getIntent().getStringExtra("com.torlanix.welcomepageactivity.url");
        if (targetUri != null && !targetUri.isEmpty()) {
            Uri from = Uri.parse(targetUri);
            if (from != null) {
                AnalyticsTracker.trackCampaignUri(from);
            }
        }

        isLoading = false;
        // The first-open flag defaults to true, so the very first launch logs a first-open event
        // and then writes false with a synchronous commit. Every later launch logs a plain
        // app-open event.
        if (new FirstOpenPrefs(WelcomePageActivity.this).prefs.getBoolean("com.torlanix.first_open", true)) {
            AnalyticsTracker.trackEventBasic(getString(R.string.ga_category_app_open), getString(R.string.ga_action_first_open));
            new FirstOpenPrefs(WelcomePageActivity.this).prefs.edit().putBoolean("com.torlanix.first_open", false).commit();
        } else {
            AnalyticsTracker.trackEventSimple(getString(R.string.ga_category_app_open), getString(R.string.ga_action_app_open));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With crash reporting on, the toggle panel is turned off before anything else runs.
        if (AppConstants.enableCrashReport) {
            TogglePanelManager.getInstance().setEnabled(false);
        }

        // The network is checked again on every resume. Since onPause disposes the running
        // requests, each resume either restarts all startup loads on the welcome layout or goes
        // straight to the offline view.
        if (NetworkChecker.isNetworkAvailable(this)) {
            setContentView(R.layout.welcome_page);
            View vWelcomeRoot = this.findViewById(R.id.welcome_root);
            vWelcomeRoot.setBackgroundColor(ColorStyleHelper.getHeaderBackgroundColor());
            loadStartupData();
        } else {
            showOfflineView();
        }
    }

    /**
     * Starts all three startup sources from a clean state. The flags are reset first so that a
     * retry from the offline view cannot navigate on results left over from an earlier attempt.
     */
    private void loadStartupData() {
        // Drops any earlier run's subscriptions so two chains cannot set the same flags.
        subscriptions.disposables.clear();
        mGetCDNHost = false;
        mGetGCM = false;
        mIsFacebookTrigger = false;
        mIsGetShopContractSetting = false;
        mCmsSettingBack = false;
        mIsGetShopCustomSetting = false;

        CmsContext cmsContext = CmsContext.getInstance(this);

        // Converts the CMS Observable to a Flowable, buffering items, so it can feed the
        // ErrorSubscriber. Any item marks CMS as done, and an error shows the offline view.
        Disposable getCmsSetting = Observable.create(cmsContext.new FetchCmsDataFlowable())
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeWith(new ErrorSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WelcomePageActivity.this.showOfflineView();
                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        mCmsSettingBack = true;
                        postNavigationWhenReady();
                    }
                });

        subscriptions.add(getCmsSetting);

        // Each flatMap starts its request only after the previous stage emits, so the server calls
        // run strictly in the order written. An error in any stage after the fallback below
        // reaches onError and shows the offline view.
        Disposable getGCM = settingsStore.fetchAdvertisingId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).flatMap(new Function<String, Flowable<AppNotificationData>>() {
                    @Override
                    public Flowable<AppNotificationData> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        return TorlaNixApiClient.fetchAppNotification();
                    }
                }).onErrorResumeNext(new Function<Throwable, Flowable<AppNotificationData>>() {
                    @Override
                    public Flowable<AppNotificationData> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        return TorlaNixApiClient.fetchAppNotification();
                    }
                }).flatMap(new Function<AppNotificationData, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(@io.reactivex.annotations.NonNull AppNotificationData appNotificationData) throws Exception {
                        // Any status other than "online" shows the offline message and emits
                        // nothing. The later stages then never run, and the chain-driven flags
                        // stay false.
                        if (appNotificationData.Status.equals("online")) {
                            // A device not yet registered takes the new-registration path (type
                            // 0); a registered one updates its token (type 1). Either call starts
                            // its own request and does not hold up the chain.
                            if (!TorlaNixApp.getInstance().isRegistered()) {
                                if (Logger.isPlayServicesAvailable(TorlaNixApp.getAppContext())) {
                                    String token = FirebaseInstanceId.getInstance().getToken();
                                    WelcomePageActivity.this.registerNotifyToken(token, 0);
                                } else {
                                    // When Play Services is unavailable no token is registered, and
                                    // mGetGCM is set so navigation does not wait for it.
                                    mGetGCM = true;
                                    WelcomePageActivity.this.toString();
                                    CrashlyticsLogger.logPlayServiceTooOld();
                                }
                            } else {
                                // 舊用戶將 token 更新
                                if (Logger.isPlayServicesAvailable(TorlaNixApp.getAppContext())) {
                                    String token = FirebaseInstanceId.getInstance().getToken();
                                    WelcomePageActivity.this.registerNotifyToken(token, 1);
                                } else {
                                    mGetGCM = true;
                                    WelcomePageActivity.this.toString();
                                    CrashlyticsLogger.logPlayServiceTooOld();
                                }
                            }
                            // Emits the current login state so the next stage can decide whether
                            // to check member status.
                            return Flowable.just(TorlaNixApp.getInstance().getLoginManager().isLogin());
                        } else {
                            alertHelper.alertOffline(appNotificationData.OfflineMessage);
                            return Flowable.empty();
                        }
                    }
                }).flatMap(new Function<Boolean, Flowable<ReturnCode>>() {
                    @Override
                    public Flowable<ReturnCode> apply(@io.reactivex.annotations.NonNull Boolean isLoginMember) throws Exception {
                        // Guests skip the member-status request, and the chain goes on with a new
                        // ReturnCode object.
                        if (isLoginMember) {
                            return TorlaNixApiClient.checkLoginMemberStatus();
                        } else {
                            return Flowable.just(new ReturnCode());
                        }
                    }
                }).flatMap(new Function<ReturnCode, Flowable<AppProfile>>() {
                    @Override
                    public Flowable<AppProfile> apply(@io.reactivex.annotations.NonNull ReturnCode o) throws Exception {

                        // The null check comes first because the guest path's object may carry no
                        // code. An API0002 reply from the member-status check logs the user out
                        // locally.
                        if (o.ReturnCode != null) {
                            if (o.ReturnCode.equals(ApiCode.API0002.name())) {
                                TorlaNixApp.getInstance().getLoginManager().clearLoginData();
                            }
                        }

                        // Called after any logout above, so its isLogin check already sees the
                        // cleared state.
                        updateMemberCode();

                        return TorlaNixApiClient.fetchAppSettings(23556);
                    }
                }).flatMap(new Function<AppProfile, Flowable<ShopContractSetting>>() {
                    @Override
                    public Flowable<ShopContractSetting> apply(@io.reactivex.annotations.NonNull AppProfile appProfile) throws Exception {
                        // Only a success code with a non-empty CDN domain replaces the configured
                        // host and rebuilds the CDN service; otherwise the existing CDN setup is
                        // kept.
                        if (ApiCode.API0001.toString().equals(appProfile.getReturnCode())) {
                            String cdnHost = appProfile.getAppProfileData().getCDNDomain();
                            if (cdnHost != null && !"".equals(cdnHost)) {
                                TorlaNixApp app = TorlaNixApp.getInstance();
                                TorlaNixApp.getApiConfig().cdnHost = cdnHost;
                                TorlaNixApiClient.setCdnService(RetrofitFactory.createCdnService(TorlaNixApp.getApiConfig(), app.httpClient));
                            }
                        }

                        mGetCDNHost = true;

                        return TorlaNixApiClient.fetchShopContractSetting(23556);
                    }
                }).flatMap(new Function<ShopContractSetting, Flowable<GetShopStaticSetting>>() {
                    @Override
                    public Flowable<GetShopStaticSetting> apply(ShopContractSetting shopContractSetting) throws Exception {
                        // Marked as received even when Data is null, in which case the CRM
                        // preference is left unchanged.
                        mIsGetShopContractSetting = true;
                        ShopContractSettingData shopContractSettingData = shopContractSetting.Data;
                        if (shopContractSettingData != null) {
                            SharedPreferences.Editor editor = ShopContractSettingUtils.getSettings().edit();
                            editor.putBoolean("com.torlanix.shopapp.iscrmenabled", shopContractSettingData.IsCRMEnabled);
                            // apply writes the preference asynchronously, so the chain does not
                            // wait for disk.
                            editor.apply();

                        }
                        return TorlaNixApiClient.fetchShopStaticSetting(23556, "2.33.5");
                    }

                }).subscribeWith(new ErrorSubscriber<GetShopStaticSetting>() {

                    @Override
                    public void onNext(GetShopStaticSetting response) {
                        // Stores the third-party auth setting and sets its flag before the
                        // readiness check runs.
                        setShopCustomSetting(response);
                        postNavigationWhenReady();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WelcomePageActivity.this.showOfflineView();
                    }
                });

        subscriptions.add(getGCM);

        // Facebook's deferred link lookup runs in parallel with the chain. Its callback marks the
        // source done whether or not a link was found, and then runs the readiness check on the UI
        // thread.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null) {
                    Uri targetUri = appLinkData.getTargetUri();
                    if (targetUri != null) {
                        // Kept for mDoJumpTask, which sends it to MainActivity as intent data.
                        WelcomePageActivity.this.appLinkHolder.link = targetUri;
                        AnalyticsTracker.trackCampaignUri(targetUri);
                        StringBuilder s = new StringBuilder();
                        s.append("targetUri ");
                        s.append(targetUri);
                    }
                }

                mIsFacebookTrigger = true;
                WelcomePageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        postNavigationWhenReady();
                    }
                });
            }
        });
    }

    /**
     * Fetches and stores the VIP member code only for a logged-in user whose stored code is empty.
     * It sets no readiness flag, so navigation never waits for it.
     */
    private void updateMemberCode() {
        AppSettings appSettings = new AppSettings();
        if (TorlaNixApp.getInstance().getLoginManager().isLogin() && "".equals(appSettings.getMemberCode())) {
            // run() executes on the calling thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The subscription goes into a fresh holder, not into subscriptions, so
                    // onPause does not dispose it.
                    new DisposableHolder().add(TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember()).subscribeWith(new ErrorSubscriber<VipMemberDataRoot>() {
                        @Override
                        public void onNext(VipMemberDataRoot root) {
                            // Both API0001 and API0003 count as usable replies. The member code is
                            // saved and deep-link tracking runs again so it can use the new code.
                            if (root != null && (ApiCode.API0001.toString().equals(root.getReturnCode())
                                    || ApiCode.API0003.toString().equals(root.getReturnCode()))) {
                                new AppSettings().saveString("com.login.member.member.code", root.getDatum().getMemberCode());
                                AnalyticsTracker.trackDeepLink(WelcomePageActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failure only hides the offline view's progress bar when that view
                            // exists; startup goes on regardless.
                            if (offlineView != null) {
                                offlineView.progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    }));
                }
            }).run();
        }
    }

    /**
     * Sends the push token to the server. Type 0 registers a new device and type 1 updates a
     * registered one; any other type does nothing.
     */
    private void registerNotifyToken(final String gcm, int type) {
        // The advertising id is read once and sent as given on both paths, even when empty.
        final String advertising = settingsStore.getAdvertisingId();
        // 註冊新會員
        if (type == 0) {
            // An empty advertising id makes the device's ANDROID_ID the registration id instead.
            final String id = (advertising.isEmpty()) ? Settings.Secure.getString(WelcomePageActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID) : advertising;

            Disposable registerNotify = TorlaNixApiClient.registerNotify(id, 23556, gcm, advertising, "2.33.5").subscribeWith(new ErrorSubscriber<ReturnCode>() {

                @Override
                public void onNext(ReturnCode item) {

                    // Migration state and registration date are recorded as soon as any reply
                    // arrives, before its return code is checked.
                    AppMigration.getInstance().setMigrated(true);
                    AppMigration.getInstance().setAppRegisterDate(new SimpleDateFormat(TorlaNixApp.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm)).format(new Date()));

                    // On success the session cookie, app guid and non-empty token are stored and
                    // the app is told it is registered. mGetGCM is set last, so the readiness
                    // check sees every stored value.
                    if (item != null && ApiCode.API0001.toString().equals(item.ReturnCode)) {
                        CookieStore.getInstance(WelcomePageActivity.this).setUauth(item.uAUTH);
                        new AppSettings().saveString("com.torlanix.app.guid", item.Data);
                        if (gcm != null && !gcm.isEmpty()) {
                            new AppSettings().saveGcmToken(gcm);
                        }
                        TorlaNixApp.getInstance().onAppRegistered();
                        mGetGCM = true;
                        mRegistered = true;
                        postNavigationWhenReady();
                    } else if (item != null) {
                        // A failed registration is logged and shows the offline view, so the user
                        // can retry.
                        Crashlytics.logException(new Exception("onRequestFinished register error, ReturnCode: " + item.ReturnCode + ", msg: " + item.Message));
                        WelcomePageActivity.this.showOfflineView();
                    } else {
                        Crashlytics.logException(new Exception("onRequestFinished register error, item is null"));
                        WelcomePageActivity.this.showOfflineView();
                    }
                }
            });

            subscriptions.add(registerNotify);

            // 舊會員
        } else if (type == 1) {
            // The update path needs the stored guid. An empty guid or a null token sends nothing
            // and only sets mGetGCM.
            final String oldAppGuid = new AppSettings().getName();

            // The guid comes from AppSettings.getName(), and the check uses isEmpty().
            if (!oldAppGuid.isEmpty()) {
                if (gcm != null) {
                    Disposable updateNotifyToken = TorlaNixApiClient.updateNotifyToken(oldAppGuid, gcm, advertising, "2.33.5").subscribeWith(new ErrorSubscriber<ReturnCode>() {
                        @Override
                        public void onNext(ReturnCode item) {
                            // Any reply to the token update clears the migrated flag, whatever its
                            // return code.
                            AppMigration.getInstance().setMigrated(false);
                            // Only API0001 saves the new token and marks the token step done; any
                            // other code shows the offline view, and mGetGCM stays false.
                            if (ApiCode.API0001.toString().equals(item.ReturnCode)) {
                                new AppSettings().saveGcmToken(gcm);
                                mGetGCM = true;
                                mRegistered = false;
                                postNavigationWhenReady();
                            } else {
                                WelcomePageActivity.this.showOfflineView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            WelcomePageActivity.this.showOfflineView();
                        }

                    });

                    subscriptions.add(updateNotifyToken);
                } else {
                    mGetGCM = true;
                }
            } else {
                mGetGCM = true;
            }

        }
    }

    /**
     * Runs only on a success return code. A success with no third-party auth setting stores false,
     * so the feature is off by default.
     */
    private void setShopCustomSetting(GetShopStaticSetting getShopStaticSetting) {
        if (ApiCode.API0001.toString().equals(getShopStaticSetting.getReturnCode())) {
            if (getShopStaticSetting.getData() != null && getShopStaticSetting.getData().getThirdpartyBasedAuthSetting() != null) {
                boolean isEnabled = getShopStaticSetting.getData().getThirdpartyBasedAuthSetting().isThirdpartyBasedAuthEnabled();
                ThirdpartyAuthPrefs.getInstance(WelcomePageActivity.this).setThirdpartyBasedAuthEnabled(isEnabled);
                // A success response marks the custom setting as received. A non-success code
                // leaves the flag false and blocks navigation.
                mIsGetShopCustomSetting = true;
            } else {
                ThirdpartyAuthPrefs.getInstance(WelcomePageActivity.this).setThirdpartyBasedAuthEnabled(false);
                mIsGetShopCustomSetting = true;
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here cancels in-flight startup requests when the screen leaves the foreground;
        // the flags stay as they are until loadStartupData resets them.
        subscriptions.disposables.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A jump already posted but not yet run is removed, so the activity cannot start another
        // one after it is destroyed.
        mHandler.removeCallbacks(mDoJumpTask);
        super.onDestroy();
        // Clearing happens after super.onDestroy, so logs written during destruction are dropped
        // too.
        this.apiLogger.clear();
        this.apiLogger.enabled = false;
    }

    /**
     * The first call swaps in the offline layout and builds its listeners and dialog. Later calls
     * only show that dialog again if it is not already on screen.
     */
    final void showOfflineView() {
        if (offlineView == null) {
            setContentView(R.layout.welcome_page_offline);
            offlineView = (WelcomeOfflineView) findViewById(R.id.offline_view);
            offlineView.setOnOffineClickListener(new WelcomeOfflineView.OfflineClickListener() {
                @Override
                public void onReconnect() {
                    // Reconnect reruns every startup load, and the flags are reset before any
                    // request starts.
                    loadStartupData();
                }

                @Override
                public void onShowMemberCard() {
                    // Shows the member barcode while offline.
                    offlineView.showMembershipBarcode();
                }
            });

            offlineDialog = new OfflineDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing the dialog stops the offline view's progress indicator.
                    if(offlineView != null) {
                        offlineView.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            if (!offlineDialog.dialog.isShowing()) {
                offlineDialog.dialog.show();
            }
        }
    }

    /**
     * Every source calls this after setting its flag, so only the call that sets the last missing
     * flag gets past the check. For example, if CMS finishes first, only mCmsSettingBack is true
     * and the call just logs. When the deferred-link callback arrives last and all six are true,
     * navigation starts.
     */
    private void postNavigationWhenReady() {
        apiLogger.log("mGetGCM " + mGetGCM + " mGetCDNHost " + mGetCDNHost + " mIsFacebookTrigger " + mIsFacebookTrigger + " mIsGetShopContractSetting " + mIsGetShopContractSetting + " mIsGetShopCustomSetting " + mIsGetShopCustomSetting + "mCmsSettingBack" + mCmsSettingBack);
        // GCM status back
        // Cdn host back
        // ShopContractSetting back
        // ShopCustomSetting back
        if (mGetGCM && mGetCDNHost && mIsFacebookTrigger && mIsGetShopContractSetting && mIsGetShopCustomSetting && mCmsSettingBack) {
            AdTrackingStore store = new AdTrackingStore(this);
            // A launch from a push notification has fromwhere set to "FromGcm". Its frcode extra
            // becomes the ad-tracking id, or "direct" when frcode is missing or empty.
            boolean fromGcm = (getIntent().getExtras() != null) && (getIntent().getExtras().containsKey("com.torlanix.welcomepageactivity.fromwhere")) &&
                    getIntent().getExtras().get("com.torlanix.welcomepageactivity.fromwhere").equals("FromGcm");
            if (fromGcm) {
                String fromFrCode = getIntent().getStringExtra("com.torlanix.welcomepageactivity.frcode");
                if (fromFrCode != null && !fromFrCode.isEmpty()) {
                    store.saveAdTrackId(fromFrCode);
                } else {
                    store.saveAdTrackId("direct");
                }
            } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("com.torlanix.welcomepageactivity.from.ref", false) &&
                    !(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("com.torlanix.welcomepageactivity.from.line", false))) {
                store.saveAdTrackId("ref");
            }
            // Posting runs the jump as a separate message on the handler rather than inside this
            // call.
            mHandler.post(mDoJumpTask);
        }
    }

    /**
     * Picks the destination in priority order. A target-page extra opens that page, otherwise a
     * deferred app link opens MainActivity with the link as data, otherwise MainActivity opens
     * with all launch extras. Every branch starts an activity and then finishes this one.
     */
    Runnable mDoJumpTask = new Runnable() {
        public void run() {
            Intent intent;
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(DeepLinkHelper.EXTRA_TARGET_PAGE)) {
                // A push-notification launch logs a push-press event with the message text and its
                // content map before it opens the target.
                if (getIntent().getExtras().containsKey("com.torlanix.gcm.notify.message")) {
                    String message = getIntent().getExtras().getString("com.torlanix.gcm.message.text");
                    HashMap<String, String> content = (HashMap<String, String>) getIntent().getExtras().getSerializable("com.torlanix.gcm.message.cbd");

                    AnalyticsTracker.trackEventWithMapLogged(
                            getString(R.string.ga_category_gcm_msg),
                            getString(R.string.ga_action_push_press),
                            message,
                            content);
                }

                // Open the target page on top of MainActivity
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(DeepLinkHelper.EXTRA_WITH_MAIN_PAGE)) {
                    // startActivities builds a back stack with MainActivity under the target, so
                    // leaving the target page returns to the main page.
                    Intent[] intentList = new Intent[2];
                    intentList[0] = new Intent(WelcomePageActivity.this, MainActivity.class);
                    intentList[1] = new Intent(WelcomePageActivity.this, DeepLinkHelper.getTargetActivity(getIntent()));
                    // Copies all launch extras, so the target activity receives the same extras.
                    intentList[1].putExtras(getIntent());
                    startActivities(intentList);
                    WelcomePageActivity.this.finish();
                    return;
                }
                intent = new Intent(WelcomePageActivity.this, DeepLinkHelper.getTargetActivity(getIntent()));
                intent.putExtras(getIntent());

            } else if (appLinkHolder.hasLink()) {
                intent = new Intent(WelcomePageActivity.this, MainActivity.class);
                intent.setData(appLinkHolder.link);
            } else {
                intent = new Intent(WelcomePageActivity.this, MainActivity.class);
                intent.putExtras(getIntent());
                // The url extra, if present, is also set as the intent's data so MainActivity can
                // route on it.
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("com.torlanix.welcomepageactivity.url")) {
                    Uri from = Uri.parse(getIntent().getExtras().getString("com.torlanix.welcomepageactivity.url"));
                    intent.setData(from);
                }
            }
            startActivity(intent);
            // Finishing removes the launch screen, so back navigation never returns to it.
            WelcomePageActivity.this.finish();
        }
    };
}
