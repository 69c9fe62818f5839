/*
 * Finishes a login or registration. It first opens a follow-up screen for the two registration
 * types and sends an analytics event for the login type. It then starts two independent server
 * requests: one for VIP member data, and one that merges favourites and then fetches the trace
 * list. Each request sets its own flag when it delivers, and checkCompletion hides the progress
 * indicator only once all three flags are true, so the two requests may finish in either order.
 * All UI updates go through the LoginUserHelper singleton's userStore and are skipped while it is
 * null.
 */
package com.torlanix.module.login.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.LoginPreferences;
import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.callback2.LoginPageListener;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.reactivestreams.Publisher;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Single-use coordinator: no shown code sets the completion flags back to false, so each login
 * completion needs a new instance.
 */
public final class LoginCompletion {

    /**
     * Passed to fetchVipInfo together with userId.
     */
    private boolean fromFacebook;
    private LoginPageListener listener;
    Context context;
    int userId;
    /**
     * Completion flags, false until set. memberDataSaved is set by the VIP callback, merged by the
     * merge step and traceListAvailable by the trace-list callback, and checkCompletion reads all
     * three.
     */
    boolean memberDataSaved;
    boolean traceListAvailable;
    boolean merged;

    public LoginCompletion(Context context, int id, boolean fromFacebook, LoginPageListener listener) {
        this.context = context;
        this.userId = id;
        this.fromFacebook = fromFacebook;
        this.listener = listener;
    }

    /**
     * Tracking with Google Analytics, then retrieve member data and trace list from
     * Server.
     *
     * @param loginType the login type
     */
    public final void trackLoginType(LoginType loginType) {

        // Runs before any request starts, so the success feedback does not wait on the network.
        showLoginSuccess(context);

        // Comparing name() strings selects the same constant as ==. FacebookRegist opens the
        // forgot-password screen and TorlaNixRegist opens the main page. The login types open
        // neither here.
        if (loginType.name().equals(LoginType.FacebookRegist.name())) {
            showPasswordAlert();
        } else if (loginType.name().equals(LoginType.TorlaNixRegist.name())) {
            showMainPage();
        }

        // One event is sent for each of the five listed types, using the register or login
        // category with a per-channel action, all labelled completed. Any other LoginType sends no
        // event.
        if (loginType.name().equals(LoginType.FacebookRegist.name())) {
            AnalyticsTracker.trackEvent(context.getString(AppResources.string.ga_data_category_register),
                    context.getString(AppResources.string.ga_data_action_register_fb),
                    context.getString(AppResources.string.ga_data_label_completed));
        } else if (loginType.name().equals(LoginType.TorlaNixRegist.name())) {
            AnalyticsTracker.trackEvent(context.getString(AppResources.string.ga_data_category_register),
                    context.getString(AppResources.string.ga_data_action_register_phone),
                    context.getString(AppResources.string.ga_data_label_completed));
        } else if (loginType.name().equals(LoginType.FacebookLogin.name())) {
            AnalyticsTracker.trackEvent(context.getString(AppResources.string.ga_data_category_login),
                    context.getString(AppResources.string.ga_data_action_login_fb),
                    context.getString(AppResources.string.ga_data_label_completed));
        } else if (loginType.name().equals(LoginType.TorlaNixLogin.name())) {
            AnalyticsTracker.trackEvent(context.getString(AppResources.string.ga_data_category_login),
                    context.getString(AppResources.string.ga_data_action_login_phone),
                    context.getString(AppResources.string.ga_data_label_completed));
        } else if (loginType.name().equals(LoginType.ThirdParty.name())) {
            AnalyticsTracker.trackEvent(context.getString(AppResources.string.ga_data_category_login),
                    context.getString(AppResources.string.ga_data_action_login_thirdparty),
                    context.getString(AppResources.string.ga_data_label_completed));
        }

        // Member-data request; it runs alongside the merge chain below, so the flags may be set in
        // either order.
        TorlaNixApiClient.fetchVipInfo(
                userId, fromFacebook)
                .subscribeWith(new ErrorSubscriber<VipMemberDataRoot>() {
                    @Override
                    public void onNext(VipMemberDataRoot vipMemberDataRoot) {
                        final VipMemberDataRoot data = vipMemberDataRoot;
                        if (!data.getReturnCode().equals(ApiCode.API0001.toString())) {

                            Context appContext = context.getApplicationContext();

                            String msg = context.getResources().getString(LoginResources.string.user_login_success);
                            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                        }
                        // The data reaches the view whatever the return code is, and then the
                        // last-login version key is written to the login preferences.
                        showMemberData(data);
                        SharedPreferences.Editor editor = new LoginPreferences().sharedPreferences.edit();
                        editor.putString("com.torlanix.module.login.last.login.version", "2.33.5");
                        editor.apply();
                        // Set once the preference write has been queued; apply() writes to disk
                        // asynchronously.
                        memberDataSaved = true;
                        if (checkCompletion()) {
                            hideProgress();
                        }
                    }
                });

        // The trace-list fetch starts only inside flatMap, after the merge emits, so merged is
        // already true by the time traceListAvailable is set.
        TorlaNixApiClient.mergeMemberFavorites()
                .flatMap(new Function<Object, Publisher<TraceSalePageList>>() {

                    @Override
                    public Publisher<TraceSalePageList> apply(@NonNull Object mergeResult) throws Exception {
                        // On the first merge result traceListAvailable is still false, so this
                        // check cannot pass yet; it only records that the merge finished.
                        merged = true;
                        if (checkCompletion()) {
                            hideProgress();
                        }
                        return TorlaNixApiClient.fetchTraceDataList(userId);
                    }

                })
                .subscribeWith(new ErrorSubscriber<TraceSalePageList>() {
                    @Override
                    public void onNext(TraceSalePageList tracelist) {

                        // A null list skips the view update but still counts as received, so the
                        // progress indicator can still be hidden.
                        if (tracelist != null) {
                            showTraceList(tracelist.data);
                        }

                        traceListAvailable = true;
                        if (checkCompletion()) {
                            hideProgress();

                        }
                    }
                });
    }

    /**
     * This helper and the view helpers below look up the singleton at call time and do nothing
     * when its userStore is null. Calls made while there is no store are dropped.
     */
    private void hideProgress() {
        LoginUserHelper useHelper = LoginUserHelper.getInstance();
        if (useHelper.userStore != null) {
            useHelper.userStore.hideProgress();
        }
    }

    private void showTraceList(List<TraceSalePage> tracelist) {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showTraceList(tracelist);
        }
    }

    private void showMainPage() {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showMainPage();
        }
    }

    /**
     * Opens the forgot-password screen; trackLoginType calls this after a Facebook registration.
     */
    private void showPasswordAlert() {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showForgotPassword();
        }
    }

    private void showMemberData(VipMemberDataRoot vipMemberDataRoot) {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showMemberData(vipMemberDataRoot);
        }
    }

    private void showLoginSuccess(Context context) {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showLoginSuccess(context);
        }
    }

    /**
     * A login type of 0 on the helper means there is no member data to wait for.
     */
    private static boolean isMemberDataEmpty() {
        return LoginUserHelper.getInstance().getLoginType() == 0;
    }

    /**
     * Logs the completion flags, one per line, through LoginUtils.logCaller.
     */
    private static void logState(boolean mIsSaveMemberData, boolean mIsTraceListAvailable,
            boolean mIsMerge, boolean mIsSaveMembeData) {
        LoginUtils.logCaller("mIsSaveMemberData : " + mIsSaveMemberData
                + "\n"
                + "mIsTraceListAvailable: " + mIsTraceListAvailable
                + "\n"
                + "mIsMerge: " + mIsMerge
                +  "\n"
                +  "mIsSaveMemberData: " + mIsSaveMembeData);
    }


    /**
     * Returns true only when all three flags are set. When the helper's login type is 0,
     * memberDataSaved is forced to true, so only the merge and the trace list are awaited.
     * Example: login type 0, with the merge and the trace list done and the VIP request still
     * unanswered, returns true and the progress indicator is hidden.
     */
    private boolean checkCompletion() {
        if (isMemberDataEmpty()) {
            memberDataSaved = true;
        }
        logState(memberDataSaved, traceListAvailable, merged, memberDataSaved);
        if (isMemberDataEmpty()) {
            memberDataSaved = true;
        }
        return traceListAvailable && merged && memberDataSaved;
    }

}
