/*
 * Collects a login's outcome through the LoginView callbacks into fields and completes it later.
 * showResult keeps the payload, showLoginSuccess turns it into the stored login type and sets
 * loggedIn, showForgotPassword and showMainPage set flags, and the next hideProgress runs
 * finishLogin once. onCreate puts the activity into three singletons, and onDestroy removes it
 * only where it is still the one set. The account and token arrive through showMessage and
 * showError and are written to LoginPreferences between the two events finishLogin posts on the
 * default EventBus.
 */
package com.torlanix.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.R;
import com.torlanix.facebook.FacebookLogin;
import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.navigation.LoginProvider;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.base.screen.ToolbarActivity;
import com.torlanix.module.login.core.LoginView;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.facade.LoginEventBus;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.flow.LoginMainFragment;
import com.torlanix.module.login.marker.FacebookLoginEvent;
import com.torlanix.module.login.marker.LoginFinishedEvent;
import com.torlanix.module.login.marker.LoginStateA;
import com.torlanix.module.login.marker.ThirdPartyLoginEvent;
import com.torlanix.module.login.storage.LoginTypePrefs;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.webutil.AppNavigator;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The login screen the login scheme opens (NavigatorHelper.openLogin and its kinds): hosts the
 * login flow's screens, starting with LoginMainFragment, and is their user store
 * (LoginUserHelper.userStore): the account and token the flow keeps, the progress, the event bus
 * registration of the visible step, and the end of a login: the login type and member data
 * stored, then the visible step told (LoginStateA, LoginFinishedEvent), which closes this screen
 * with RESULT_OK. It is also the login page's host (LoginUserHelper.callback): the Facebook login
 * (FacebookLogin, whose access token becomes the flow's account and whose success the page's
 * presenter gets as a FacebookLoginEvent) and the shop's third-party auth page; and its links'
 * (LoginEventBus.callback): the member rights and the privacy page. A phone registration's login
 * ends on the shop's main page, a Facebook registration's with the alert that the account has no
 * password yet; every login keeps the member's favourites for the product pages' hearts.
 */
public class LoginActivity extends ToolbarActivity implements LoginView, LoginUserHelper.Callback, LoginEventBus.Callback {

    /**
     * Used both as the fragment's countryCode and as the result of getLoginMode, so the two always
     * agree.
     */
    private static final int SHOP_ID = 23556;

    /**
     * Set by showMessage, read by getAccount and written to preferences by finishLogin.
     */
    String account;
    /**
     * Set by showError and saveToken, read by getToken and written beside the account in
     * finishLogin.
     */
    String token;
    /**
     * The last object given to showResult; only its type matters, in showLoginSuccess.
     */
    Object payload;
    /**
     * Set by showLoginSuccess and consumed by the next hideProgress, so finishLogin runs once per
     * success.
     */
    boolean loggedIn;
    /**
     * Set by showMainPage and cleared when finishLogin opens the home page.
     */
    boolean toMainPage;
    /**
     * Set by showForgotPassword and cleared when finishLogin shows the alert.
     */
    boolean passwordAlert;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything that call starts already finds this activity
        // in the singletons.
        LoginUserHelper.getInstance().userStore = this;
        LoginUserHelper.getInstance().callback = this;
        LoginEventBus.getInstance().callback = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMemberRights(String benefits) {
        AppNavigator.openHtml(this, benefits);
    }

    @Override
    public void onPrivacy() {
        AppNavigator.openPrivacyPage(this);
    }

    @Override
    public void startFacebookLogin() {
        final FacebookLogin facebook = new FacebookLogin();
        // On success the access token replaces the flow's account before the event is posted, so
        // the token is already stored when the event goes out.
        facebook.addLoginListener(new LoginProvider.LoginStateListener() {
            @Override
            public void onLoginSuccess() {
                LoginUserHelper.getInstance().setAccount(facebook.getAccessToken());
                EventBus.getDefault().post(new FacebookLoginEvent());
            }

            @Override
            public void onLoginFailed() {
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onLoginError() {
            }
        });
        // Routes this activity's results to the Facebook login and lets release() log that session
        // out.
        LoginUserHelper.getInstance().loginHandler = new LoginUserHelper.LoginHandler() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                facebook.handleActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void release() {
                facebook.logout();
            }
        };
        // Runs last, after the listener and the handler are in place, so no answer from the login
        // screen is missed.
        facebook.login(this);
    }

    @Override
    public void openThirdPartyAuth(String url) {
        // A null url is ignored and nothing opens.
        if (url != null) {
            AppNavigator.openUrl(this, url);
        }
    }

    /** The Facebook login's screen answers this activity (it was started from here). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only if some login has installed a handler; otherwise it stops
        // at the base class.
        if (LoginUserHelper.getInstance().loginHandler != null) {
            LoginUserHelper.getInstance().loginHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Fragment createContentFragment() {
        // showRegister calls this method again, so each call makes a fresh fragment with the same
        // countryCode.
        LoginMainFragment fragment = LoginMainFragment.newInstance();
        fragment.countryCode = SHOP_ID;
        return fragment;
    }

    @Override
    protected void onDestroy() {
        // Runs first: it dismisses a dialog that is showing and, if a success is still pending,
        // runs finishLogin before the references are dropped.
        hideProgress();
        // Each singleton is cleared only if it still points here, so an activity created later,
        // which may already have put itself there, keeps its place.
        if (LoginUserHelper.getInstance().userStore == this) {
            LoginUserHelper.getInstance().userStore = null;
        }
        if (LoginUserHelper.getInstance().callback == this) {
            LoginUserHelper.getInstance().callback = null;
        }
        if (LoginEventBus.getInstance().callback == this) {
            LoginEventBus.getInstance().callback = null;
        }
        super.onDestroy();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The check is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().register(fragment);
        }
    }

    @Override
    public void showDialogFragment(Fragment fragment) {
        // Only unregisters the given fragment from the default bus; no dialog is shown here.
        EventBus.getDefault().unregister(fragment);
    }

    @Override
    public void showMessage(String message) {
        // Stores the text as the account rather than displaying it; finishLogin later saves it.
        this.account = message;
    }

    @Override
    public void showError(String error) {
        // Stores the text as the token; nothing is displayed.
        this.token = error;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void saveToken(String token) {
        // Overwrites whatever showError stored; the last call wins.
        this.token = token;
    }

    @Override
    public int getLoginMode() {
        return SHOP_ID;
    }

    @Override
    public void showResult(Object result) {
        // Kept only for showLoginSuccess, which classifies it by type.
        this.payload = result;
    }

    @Override
    public void showProgress() {
        // Created once and reused; it is not cancelable, so the back key cannot dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Skipped while the activity is finishing, since a dialog shown then has no live window to
        // attach to.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * After a login the completion hides the progress once the member data, the favourites merge
     * and the trace list are in: the login is done.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // For example, showLoginSuccess sets loggedIn, then the first hideProgress clears it and
        // calls finishLogin; a second hideProgress only dismisses the dialog.
        if (loggedIn) {
            loggedIn = false;
            finishLogin();
        }
    }

    void finishLogin() {
        // When the alert is due, this takes two passes: the first clears the flag and shows the
        // dialog, then the OK click calls finishLogin again, which skips this block and completes.
        if (passwordAlert) {
            // The login ends once the member has read the alert.
            passwordAlert = false;
            AlertDialogs.showOkDialog(this, getString(R.string.memberzone_change_password_fb_alert),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishLogin();
                        }
                    });
            return;
        }
        // Runs at most once, because the flag is cleared before home opens.
        if (toMainPage) {
            // The main page first: the page the login was opened for opens over it.
            toMainPage = false;
            AppNavigator.openHome(this);
        }
        // LoginStateA is posted before the phone and country code are stored, and
        // LoginFinishedEvent after them.
        EventBus.getDefault().post(new LoginStateA());
        // The step has kept the member's phone (account) and country code (token): the member's.
        new LoginPreferences().sharedPreferences.edit().putString("com.torlanix.module.login.cellphone", account)
                .putString("com.torlanix.module.login.countrycode", token).apply();
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a reader after this event already sees the new values.
        EventBus.getDefault().post(new LoginFinishedEvent());
    }

    @Override
    public void showLoginSuccess(Context context) {
        // A FacebookLoginEvent payload gives Facebook, a ThirdPartyLoginEvent gives ThirdParty,
        // and anything else, null included, falls to the last type.
        LoginType type = payload instanceof FacebookLoginEvent ? LoginType.Facebook
                : payload instanceof ThirdPartyLoginEvent ? LoginType.ThirdParty : LoginType.Torlanix;
        new LoginTypePrefs(this).setLoginType(type);
        // Completion waits for the next hideProgress, which reads this flag.
        loggedIn = true;
    }

    @Override
    public void showMemberData(VipMemberDataRoot data) {
        // Only the return codes API0001 and API0003 store the data; any other code leaves the
        // stored member data as it was.
        if (ApiCode.API0001.toString().equals(data.getReturnCode())
                || ApiCode.API0003.toString().equals(data.getReturnCode())) {
            new MemberStore(this).onVipDataLoaded(data);
        }
    }

    /** The member's favourites, which the product pages' hearts show. */
    @Override
    public void showTraceList(List<TraceSalePage> tracelist) {
        new FavoriteStore(this).save(tracelist);
    }

    /** The login page's phone entry, where an unknown phone is offered the registration. */
    @Override
    public void showRegister() {
        // Replaces the content with a fresh main fragment on the back stack, so back returns to
        // the previous step. commitAllowingStateLoss lets this run even after state has been
        // saved, at the cost of the change being lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, createContentFragment())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /** After a Facebook registration: the alert that the account has no password, as the login ends. */
    @Override
    public void showForgotPassword() {
        // Read by finishLogin, which shows the alert before anything else.
        passwordAlert = true;
    }

    /** After a phone registration: the login ends on the shop's main page. */
    @Override
    public void showMainPage() {
        // Read by finishLogin, which opens home before posting the events.
        toMainPage = true;
    }
}
