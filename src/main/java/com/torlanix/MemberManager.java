/*
 * Answers login and member questions for the app from stored preferences, and clears them on log
 * out. Login state comes only from LoginTypePrefs; the member's card comes from MemberStore, the
 * code from AppSettings, and the phone number from LoginPreferences. logout, and refresh which
 * calls it, first clear local data and then expire the server's login cookie in the shared OkHttp
 * cookie jar.
 */
package com.torlanix;

import android.content.Context;

import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.login.LoginPreferences;
import com.torlanix.module.login.storage.LoginTypePrefs;
import com.torlanix.sidebar.member.MemberStore;

import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The member's login state, read from the stored login type: any type other than None is a
 * logged-in member.
 */
public final class MemberManager implements MemberAccessor {

    private final Context context;
    private final LoginTypePrefs loginTypePrefs;

    public MemberManager(Context context) {
        // Only the application context is kept, so holding this manager for the life of the
        // process does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.loginTypePrefs = new LoginTypePrefs(this.context);
    }

    public boolean isLogin() {
        // Every type other than LoginType.None counts, so Facebook, own-account and third-party
        // logins all read as logged in.
        return loginTypePrefs.getLoginType() != LoginType.None;
    }

    @Override
    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isFacebookLogin() {
        return loginTypePrefs.isFacebookLogin();
    }

    public boolean isTorlaNixLogin() {
        return loginTypePrefs.isTorlanixLogin();
    }

    public boolean isThirdPartyLogin() {
        return loginTypePrefs.isThirdPartyLogin();
    }

    /** Forgets the login type and the member's stored code, card, favourites (the hearts on the pages) and cart count. */
    public void clearLoginData() {
        // Once this runs, isLogin, isEnabled and canShare all read false.
        loginTypePrefs.setLoginType(LoginType.None);
        new AppSettings().saveString("com.login.member.member.code", "");
        reset();
        new FavoriteStore(context).save(null);
        // The count is saved as 0, so a cart badge read after log out shows zero.
        new CartCountUpdater.CartCountStore(context).saveCartCount(0);
    }

    public void logout() {
        clearLoginData();
        // The server's login cookie, kept past the app's run, goes as a server ends a cookie: set again with no time
        // left. Kept, the server went on taking the device for the member. The device's own cookie stays: without it
        // the device's guest was every device's.
        HttpUrl api = HttpUrl.get(AppConstants.baseUrl(ServerHosts.getWebApiHost()) + "/");
        // This is the jar built in TorlaNixApp.onCreate and shared by every Retrofit service, so
        // every later request to that host goes out without the expired cookie.
        TorlaNixApp.getInstance().httpClient.cookieJar()
                .saveFromResponse(api, Collections.singletonList(Cookie.parse(api, "auth=; Max-Age=0; Path=/")));
    }

    public String getCountryCode() {
        // Read fresh from LoginPreferences on each call; when no value was saved, the empty
        // default is returned rather than null.
        return new LoginPreferences().sharedPreferences.getString("com.torlanix.module.login.countrycode", "");
    }

    public String getPhoneNumber() {
        return new LoginPreferences().sharedPreferences.getString("com.torlanix.module.login.cellphone", "");
    }

    @Override
    public String getUserName() {
        return new MemberStore(context).getFullName();
    }

    @Override
    public String getUserId() {
        return new AppSettings().getMemberCode();
    }

    /** Clears the member's local settings as a log out does (a forced log out, before the login page). */
    @Override
    public void refresh() {
        logout();
    }

    /** Forgets the member's card: MemberStore's own keys, as the default preferences hold other stores' records too. */
    @Override
    public void reset() {
        // apply writes to disk in the background, while the in-memory preferences change at once,
        // so later reads in this process already miss these keys.
        new MemberStore(context).prefs.edit().remove("com.login.member.typedef").remove("com.login.member.fullname")
                .remove("com.login.member.gender").remove("com.login.member.barcode").remove("com.login.member.barcodetype").apply();
    }

    @Override
    public boolean isVip() {
        return !new MemberStore(context).isNormalMember();
    }

    /**
     * isEnabled and canShare both follow isLogin exactly.
     */
    @Override
    public boolean isEnabled() {
        return isLogin();
    }

    @Override
    public Class<?> getTargetClass() {
        return MainActivity.class;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public boolean canShare() {
        return isLogin();
    }
}
