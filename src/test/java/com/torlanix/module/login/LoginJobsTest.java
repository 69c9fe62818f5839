package com.torlanix.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torlanix.AppJob;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.TorlaNixApp;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.login.flow.LoginMainFragment;
import com.torlanix.module.login.flow.LoginPasswordFragment;
import com.torlanix.module.login.flow.PasswordFragment;
import com.torlanix.module.login.flow.PhoneCheckFragment;
import com.torlanix.module.login.flow.VerifyCodeFragment;
import com.torlanix.module.login.storage.LoginTypePrefs;
import com.torlanix.shopapp.ShopMainFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collection;
import java.util.HashSet;

/**
 * The login jobs, each from the app's start (welcome page, main screen, the sidebar's login
 * button) against the replacement server: a member's phone and password (a wrong password first),
 * an unknown phone registered, a forgotten password reset, the Facebook login, a Facebook account
 * that is no member registered with its phone (its next Facebook login let straight in), a phone
 * that is a member by the verify step back on the login page and on to its password, a member
 * sent back to the login page by too many wrong passwords logging in from it, the login page's
 * links and its country list; in the member zone, the password changed and the log out; a member
 * whose login was made before the shop's forced log-out version logged out at the start; the
 * service description from the settings.
 */
public class LoginJobsTest extends MemberJobs {

    /**
     * Stands in for the Facebook sign-in (its login screen can't run here): the member's Facebook
     * account accepts at once and hands out its access token.
     */
    @Implements(LoginManager.class)
    public static class ShadowFacebookSignIn {
        static FacebookCallback<LoginResult> callback;
        /** The account's access token: a member's (Lin Mei's) unless a job sets another. */
        static String token = "facebook-token-lin-mei";

        @Resetter
        public static void reset() {
            token = "facebook-token-lin-mei";
        }

        @Implementation
        protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
            ShadowFacebookSignIn.callback = callback;
        }

        @Implementation
        protected void logOut() {
            AccessToken.setCurrentAccessToken(null);
        }

        @Implementation
        protected void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
            AccessToken token = new AccessToken(ShadowFacebookSignIn.token, FacebookSdk.getApplicationId(), "10001",
                    permissions, null, null, null, null, null);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<String>()));
        }
    }

    @Test
    public void memberLogsInWithPhoneAndPasswordAfterAWrongOne() throws Exception {
        // The member's favourite from another phone.
        server.state.favorites("member:1").add(1002);
        Activity main = startApp();
        FragmentActivity login = openLogin(main);
        screenshot(login, "member-login-00-login-page");
        PasswordFragment password = enterPhone(login, "0912345678", PasswordFragment.class);
        // Log in reads greyed out until a password is typed, then in its colour, also pressed.
        layout(login);
        assertTrue(backAndTextContrast(password.getView().findViewById(R.id.id_btn_disable))[1] >= 450);

        type(password, R.id.id_et_passwd, "wrong999");
        layout(login);
        assertReadsAlsoPressed(password.getView().findViewById(R.id.id_btn_input_passwd));
        password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        // The field shakes, then the server's message is shown, its OK in the theme's accent that reads.
        waitFor(() -> dialogSays("The phone number or password is wrong."));
        screenshot(login, "member-login-01-wrong-password");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        screenshot(dialog, "member-login-01b-wrong-password-dialog");
        assertTrue(drawnContrast(dialog, "OK") >= 450);
        confirm();
        assertEquals(LoginType.None, new LoginTypePrefs(login).getLoginType());

        type(password, R.id.id_et_passwd, "tea12345");
        password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(login).getLoginType());
        assertTrue(requested("LoginNineYiMember"));
        // The password goes in the request's body, not its address.
        assertFalse(server.log.toString().contains("tea12345"));

        // The favourite's product page: its heart is the favourite's, a tap takes it off the favourites.
        tap(main.findViewById(R.id.shop_home_slidingtab), "All products");
        View pages = main.findViewById(R.id.shop_main_pager);
        waitFor(() -> { layout(main); return withText(pages, "Roasted oolong 150g") != null; });
        tap(pages, "Roasted oolong 150g");
        Activity product = open(nextStarted(main));
        waitFor(() -> { layout(product); return withText(product, "95 sold") != null; });
        screenshot(product, "member-login-07-favourite-after-login");
        int from = server.log.size();
        find(product.getWindow().getDecorView(), FavoritePopBox.class).performClick();
        waitFor(() -> requested(from, "TraceSalePageList/DeleteItem"));
        assertFalse(server.state.favorites("member:1").contains(1002));
    }

    @Test
    public void unknownPhoneRegistersWithTheVerifyCode() throws Exception {
        FragmentActivity login = openLogin();
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(current(login), R.id.id_et_phone, "0911222333");
        current(login).getView().findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> dialogSays("This number is not a member yet. Register now?"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        type(verify, R.id.id_et_checksum, "1111");
        verify.getView().findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogSays("The verify code is wrong."));
        confirm();
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();

        LoginPasswordFragment setPassword = waitForScreen(login, LoginPasswordFragment.class);
        // Done reads greyed out until a password is typed, then in its colour, also pressed.
        layout(login);
        assertTrue(backAndTextContrast(setPassword.getView().findViewById(R.id.id_btn_disable))[1] >= 450);
        type(setPassword, R.id.id_et_passwd, "green123");
        screenshot(login, "member-login-02-register-password");
        assertReadsAlsoPressed(setPassword.getView().findViewById(R.id.id_btn_finish));
        setPassword.getView().findViewById(R.id.id_btn_finish).performClick();
        waitFor(login::isFinishing);
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(login).getLoginType());
        assertNotNull(server.state.memberByPhone("886", "0911222333"));
        // The new member is taken to the shop's main page.
        Intent home = nextStarted(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void forgottenPasswordIsResetWithTheVerifyCode() throws Exception {
        Activity main = startApp();
        FragmentActivity login = openLogin(main);
        PasswordFragment password = enterPhone(login, "0987654321", PasswordFragment.class);
        password.getView().findViewById(R.id.id_tv_forget_passwd).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        codeThenNewPassword(login, verify, "oolong77");
        assertEquals("oolong77", server.state.memberByPhone("886", "0987654321").get("Password").getAsString());
        // Logged in: the sidebar's card greets the member by name.
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        waitFor(() -> "Chen Wei".equals(((TextView) main.findViewById(R.id.sidebar_card_login_user_name)).getText().toString()));
        screenshot(main.findViewById(R.id.sidebarview), "member-login-08-reset-sidebar");
    }

    @Test
    @Config(shadows = ShadowFacebookSignIn.class, instrumentedPackages = "com.facebook.login")
    public void memberLogsInWithFacebook() throws Exception {
        FragmentActivity login = openLogin();
        login.findViewById(R.id.id_btn_fb_login).performClick();
        // The Facebook account's token is the shop's: the server logs its member in.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(LoginType.Facebook, new LoginTypePrefs(login).getLoginType());
        assertTrue(requested("GetFacebookMemberRegisterStatus?token=facebook-token-lin-mei"));
        assertTrue(requested("LoginFacebookMember?token=facebook-token-lin-mei"));
        // The finished login screen goes away: the Facebook session ends with it, the member stays logged in.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(LoginType.Facebook, new LoginTypePrefs(login).getLoginType());
        assertEquals("Lin Mei", new com.torlanix.sidebar.member.MemberStore(login).getFullName());
    }

    @Test
    @Config(shadows = ShadowFacebookSignIn.class, instrumentedPackages = "com.facebook.login")
    public void facebookAccountThatIsNoMemberRegistersWithItsPhone() throws Exception {
        ShadowFacebookSignIn.token = "facebook-token-new";
        Activity main = startApp();
        FragmentActivity login = openLogin(main);
        layout(login);
        assertReadsAlsoPressed(login.findViewById(R.id.id_btn_login));
        login.findViewById(R.id.id_btn_fb_login).performClick();
        // Not a member yet: the phone step, with the shop's country code.
        PhoneCheckFragment phone = waitForScreen(login, PhoneCheckFragment.class);
        waitFor(() -> texts(phone.getView()).contains("+886"));
        type(phone, R.id.id_et_phone, "0933444555");
        screenshot(login, "member-login-09-facebook-phone");
        assertReadsAlsoPressed(phone.getView().findViewById(R.id.id_btn_next));
        phone.getView().findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogSays(login.getString(R.string.login_fb_next_tip)));
        confirm();

        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        assertEquals("+886 0933444555", ((TextView) verify.getView().findViewById(R.id.id_tv_phone)).getText().toString());
        screenshot(login, "member-login-10-facebook-verify-code");
        assertReadsAlsoPressed(verify.getView().findViewById(R.id.id_btn_next));
        assertReadsAlsoPressed(verify.getView().findViewById(R.id.id_btn_resend));
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();
        // The code makes the Facebook account the phone's member, logged in: the alert that the
        // account has no password, then the end.
        waitFor(() -> dialogSays(login.getString(R.string.memberzone_change_password_fb_alert)));
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "member-login-11-facebook-registered-alert");
        confirm();
        waitFor(login::isFinishing);
        assertEquals(LoginType.Facebook, new LoginTypePrefs(login).getLoginType());
        // Logged in: the sidebar shows the member's card.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        screenshot(main.findViewById(R.id.sidebarview), "member-login-12-facebook-registered-sidebar");

        // Logged out (the sidebar's guest card), the next Facebook login goes straight in: no phone step.
        TorlaNixApp.getAppComponent().getLoginManager().logout();
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_not_login_view).isShown());
        FragmentActivity again = openLogin(main);
        again.findViewById(R.id.id_btn_fb_login).performClick();
        waitFor(again::isFinishing);
        assertEquals(LoginType.Facebook, new LoginTypePrefs(again).getLoginType());
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
    }

    @Test
    @Config(shadows = ShadowFacebookSignIn.class, instrumentedPackages = "com.facebook.login")
    public void phoneThatBecameAMemberAtTheVerifyStepLogsInWithItsPassword() throws Exception {
        ShadowFacebookSignIn.token = "facebook-token-new";
        FragmentActivity login = openLogin();
        login.findViewById(R.id.id_btn_fb_login).performClick();
        PhoneCheckFragment phone = waitForScreen(login, PhoneCheckFragment.class);
        waitFor(() -> texts(phone.getView()).contains("+886"));
        type(phone, R.id.id_et_phone, "0933666777");
        phone.getView().findViewById(R.id.id_btn_next).performClick();
        confirm();
        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        // Meanwhile the phone registered on another device: the code finds a member (API3123).
        server.state.addMember("886", "0933666777", "pu3rh123");
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();
        // The login page again, with the shop's country code; the phone goes on to its password.
        LoginMainFragment page = waitForScreen(login, LoginMainFragment.class);
        waitFor(() -> texts(page.getView()).contains("+886"));
        screenshot(login, "member-login-13-verify-step-member-login-page");
        PasswordFragment password = enterPhone(login, "0933666777", PasswordFragment.class);
        type(password, R.id.id_et_passwd, "pu3rh123");
        password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A password login, not the Facebook one it began as (a Facebook login has no password to change).
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(login).getLoginType());
    }

    @Test
    @Config(shadows = ShadowFacebookSignIn.class, instrumentedPackages = "com.facebook.login")
    public void phoneLoginsThatBeganAsFacebookLoginsHaveAPasswordToChange() throws Exception {
        ShadowFacebookSignIn.token = "facebook-token-guest";
        FragmentActivity main = (FragmentActivity) startApp();
        // At the Facebook phone step a member's phone (API3113): the login page, where it logs in by its password.
        FragmentActivity login = facebookPhoneStep(main);
        PhoneCheckFragment phone = (PhoneCheckFragment) current(login);
        type(phone, R.id.id_et_phone, "0922333444");
        phone.getView().findViewById(R.id.id_btn_next).performClick();
        confirm();
        waitForScreen(login, LoginMainFragment.class);
        logInOn(login, "0922333444", "store1234");
        passwordPageOpensThenLogOut(main);
        // Back from the phone step: a member's phone login.
        login = facebookPhoneStep(main);
        login.onBackPressed();
        logInOn(login, "0966777888", "gold2026");
        passwordPageOpensThenLogOut(main);
        // Back from it: a new phone's registration.
        login = facebookPhoneStep(main);
        login.onBackPressed();
        enterPhone(login, "0933888999", LoginMainFragment.class);
        waitFor(() -> dialogSays("This number is not a member yet. Register now?"));
        confirm();
        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        codeThenNewPassword(login, verify, "puerh456");
        passwordPageOpensThenLogOut(main);
    }

    /** The login screen from the sidebar, its Facebook login (an account that is no member): the phone step. */
    private static FragmentActivity facebookPhoneStep(FragmentActivity main) throws Exception {
        FragmentActivity login = openLogin(main);
        login.findViewById(R.id.id_btn_fb_login).performClick();
        PhoneCheckFragment phone = waitForScreen(login, PhoneCheckFragment.class);
        waitFor(() -> texts(phone.getView()).contains("+886"));
        return login;
    }

    /** The member zone's Change password opens its page (a Facebook login has none to change); then logged out. */
    private static void passwordPageOpensThenLogOut(FragmentActivity main) throws Exception {
        memberZone(main);
        RecyclerView rows = (RecyclerView) content(main).getView().findViewById(R.id.memberzone_recyclerview);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        clickText(layout(main), main.getString(R.string.memberzone_change_password_title));
        assertFalse(dialogSays(main.getString(R.string.memberzone_change_password_fb_alert)));
        assertNotNull(open(nextStarted(main)).findViewById(R.id.id_et_orig_passwd));
        TorlaNixApp.getAppComponent().getLoginManager().logout();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_not_login_view).isShown());
    }

    @Test
    public void memberLogsInFromTheLoginPageAfterTooManyWrongPasswords() throws Exception {
        FragmentActivity login = openLogin();
        PasswordFragment password = enterPhone(login, "0955666777", PasswordFragment.class);
        // The fifth wrong password asks whether to try again; No goes back to the login page.
        for (int wrong = 1; wrong <= 5; wrong++) {
            type(password, R.id.id_et_passwd, "wrong999");
            password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
            String message = wrong < 5 ? "The phone number or password is wrong."
                    : login.getString(R.string.login_password_over_limits, "886", "0955666777");
            waitFor(() -> dialogSays(message));
            clickDialog(wrong < 5 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
        // The login page with the shop's country code; the member logs in from it.
        LoginMainFragment page = waitForScreen(login, LoginMainFragment.class);
        waitFor(() -> texts(page.getView()).contains("+886"));
        screenshot(login, "member-login-14-too-many-wrong-passwords-login-page");
        PasswordFragment again = enterPhone(login, "0955666777", PasswordFragment.class);
        type(again, R.id.id_et_passwd, "jasmine12");
        again.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void loginPageLinksOpenTheMemberRightsAndThePrivacyPage() throws Exception {
        FragmentActivity login = openLogin();
        View page = login.getWindow().getDecorView();
        // The member rights are the shop's tiers, once the server has sent them.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            tap(page, login.getString(R.string.login_link_member_rights));
            return (next[0] = shadowOf(login).getNextStartedActivity()) != null;
        });
        assertTrue(next[0].getBundleExtra("com.torlanix.extra.targetArguments").getString("com.torlanix.extra.html").contains("Silver"));
        tap(page, login.getString(R.string.login_link_privacy));
        assertEquals("com.torlanix.web.PrivacyFragment", nextStarted(login).getStringExtra("com.torlanix.extra.targetName"));
    }

    @Test
    public void countryListMarksTheShopsCountryInAColourThatReads() throws Exception {
        FragmentActivity login = openLogin();
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        login.findViewById(R.id.id_tv_country_code).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        screenshot(list, "member-login-15-country-list");
        assertTrue(texts(list), texts(list).contains("Taiwan Taiwan +886\nHong Kong Hong Kong +852"));
        assertTrue(drawnContrast(list, "Taiwan Taiwan +886") >= 450);
    }

    @Test
    public void memberChangesThePasswordInTheMemberZone() throws Exception {
        FragmentActivity main = openMemberZone();
        RecyclerView rows = (RecyclerView) content(main).getView().findViewById(R.id.memberzone_recyclerview);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        clickText(layout(main), main.getString(R.string.memberzone_change_password_title));
        Activity page = open(nextStarted(main));
        View form = page.getWindow().getDecorView();

        type(form, R.id.id_et_orig_passwd, "wrong111");
        type(form, R.id.id_et_new_passwd, "matcha88");
        page.findViewById(R.id.id_btn_next).performClick();
        // The old password's field shakes, then the server's message is shown.
        waitFor(() -> dialogSays("The current password is wrong."));
        confirm();

        type(form, R.id.id_et_orig_passwd, "tea12345");
        page.findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogSays("The password is changed."));
        screenshot(page, "member-login-03-password-changed");
        assertReadsAlsoPressed(page.findViewById(R.id.id_btn_next));
        // The member's phone as the login stored it, with its country code.
        assertTrue(texts(page), texts(page).contains("+886 0912345678"));
        confirm();
        assertTrue(page.isFinishing());
        assertEquals("matcha88", server.state.memberByPhone("886", "0912345678").get("Password").getAsString());
        assertFalse(server.log.toString().contains("matcha88"));
    }

    @Test
    @Config(shadows = AppJob.ShadowPushToken.class)
    public void memberLogsOutFromTheMemberZone() throws Exception {
        // The member's favourite and cart line from another phone: the roasted oolong, 2 high mountain oolong tins.
        server.state.favorites("member:1").add(1002);
        server.state.cart("member:1").put(10011L, com.torlanix.stubserver.Json.obj("SalePageId", 1001, "SaleProductSKUId", 10011, "Qty", 2));
        // Another phone's guest line, kept under the empty guest a device without its own cookie gets: a bamboo tea tray.
        server.state.cart("guest:").put(10121L, com.torlanix.stubserver.Json.obj("SalePageId", 1012, "SaleProductSKUId", 10121, "Qty", 1));
        logIn((FragmentActivity) startApp(), "0912345678", "tea12345");
        // The app starts again: still the member, her name on the sidebar's card, her member zone.
        TorlaNixApp.getInstance().onCreate();
        FragmentActivity main = memberZone((FragmentActivity) startApp());
        assertNotNull(withText(main.findViewById(R.id.sidebarview), "Lin Mei"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_logout));
        waitFor(() -> dialogSays(main.getString(R.string.user_confirm_logout)));
        confirm();
        // Logged out, the member's stored card forgotten, and the main screen asked for again.
        assertEquals(LoginType.None, new LoginTypePrefs(main).getLoginType());
        assertEquals("", new com.torlanix.sidebar.member.MemberStore(main).getFullName());
        Intent home = nextStarted(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The main screen on top gets it: the home page again with its products, drawn frame by frame as the device
        // draws it; the drawer has slid shut (from the card's tap) and dims it no more: the toolbar in its own colour.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, home);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        waitFor(() -> { frame(main); return content(main) instanceof ShopMainFragment && !drawer.isDrawerVisible(GravityCompat.START)
                && withText(content(main).getView(), "Roasted oolong 150g") != null; });
        screenshot(main, "member-login-05-logged-out-home");
        View toolbar = main.findViewById(R.id.toolbar);
        assertEquals(((ColorDrawable) toolbar.getBackground()).getColor(), frame(main).getPixel(toolbar.getWidth() / 2, 1));
        // The sidebar opened shows the guest's card.
        int from = server.log.size();
        drawer.openDrawer(GravityCompat.START, false);
        // The opened drawer refreshes the sidebar (the trace count asked for again).
        waitFor(() -> requested(from, "TraceSalePageList/GetCount")
                && main.findViewById(R.id.sidebar_card_not_login_view).isShown());
        assertFalse(main.findViewById(R.id.sidebar_card_login_view).isShown());
        screenshot(main.findViewById(R.id.sidebarview), "member-login-06-logged-out-sidebar");
        // The sidebar's Home on the home page: another home page with its products, the drawer shut.
        Fragment loggedOutHome = content(main);
        sidebar(main, R.string.sidebar_item_home);
        waitFor(() -> { frame(main); return content(main) != loggedOutHome && !drawer.isDrawerVisible(GravityCompat.START)
                && withText(content(main).getView(), "Roasted oolong 150g") != null; });
        // The app starts again (a new process: the screens asked for gone, the cookie jar read back from its prefs).
        shadowOf(main).clearNextStartedActivities();
        TorlaNixApp.getInstance().onCreate();
        FragmentActivity again = (FragmentActivity) startApp();
        waitFor(() -> content(again) != null && withText(content(again).getView(), "Roasted oolong 150g") != null);
        // The guest sees none of the member's nor the other phone's: the roasted oolong's page has its heart off (its
        // filled heart, the box's last icon, not shown), and its option added, the cart badge reads 1, the guest's line alone.
        tap(content(again).getView(), "Roasted oolong 150g");
        Activity roasted = open(nextStarted(again));
        waitFor(() -> { layout(roasted); return withText(roasted, "95 sold") != null; });
        FavoritePopBox heart = find(roasted.getWindow().getDecorView(), FavoritePopBox.class);
        assertFalse(heart.getChildAt(heart.getChildCount() - 1).isShown());
        roasted.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> { layout(roasted); return withText(roasted.findViewById(R.id.product_toolbar), "1") != null; });
        screenshot(roasted, "member-login-08-logged-out-product");
        // The cart opens the login page; another member logged in has the guest's line and none of the first's nor the
        // other phone's.
        roasted.findViewById(R.id.shoppingcart_button).performClick();
        Activity login = open(nextStarted(roasted));
        logInOn(login, "0911555666", "silver66");
        Activity cart = open(nextStarted(login));
        waitFor(() -> allTexts(cart).contains("Roasted oolong 150g"));
        String text = allTexts(cart);
        assertFalse(text, text.contains("High mountain oolong 150g\n150g tin") || text.contains("Bamboo tea tray"));
        screenshot(cart, "member-login-09-another-members-cart");
    }

    @Test
    @Config(shadows = AppJob.ShadowPushToken.class)
    public void memberWhoLoggedInBeforeAForcedLogOutVersionIsLoggedOutAtTheStart() throws Exception {
        // Her cart from another phone: 2 high mountain oolong tins.
        server.state.cart("member:1").put(10011L, com.torlanix.stubserver.Json.obj("SalePageId", 1001, "SaleProductSKUId", 10011, "Qty", 2));
        logIn((FragmentActivity) startApp(), "0912345678", "tea12345");
        // Her login made on 2.9.0, below the shop's forced log-out version 2.10.0; the app that starts now is 2.33.5.
        new LoginPreferences().sharedPreferences.edit().putString("com.torlanix.module.login.last.login.version", "2.9.0").commit();
        TorlaNixApp.getInstance().onCreate();
        FragmentActivity main = (FragmentActivity) startApp();
        String told = main.getString(R.string.force_logout_message);
        waitFor(() -> shownDialog(told) != null);
        View dialog = shownDialog(told).getWindow().getDecorView();
        screenshot(dialog, "member-login-12-forced-log-out");
        assertTrue(drawnContrast(dialog, told) >= 450 && drawnContrast(dialog, "OK") >= 450);
        shownDialog(told).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Its OK: the login page, and behind it the guest's card on the sidebar; the cart asks for a login, her lines unshown.
        FragmentActivity login = (FragmentActivity) open(nextStarted(main));
        waitFor(() -> login.findViewById(R.id.id_btn_login) != null);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_not_login_view).isShown()
                && withText(main.findViewById(R.id.sidebarview), "Log in / Register") != null);
        main.findViewById(R.id.shoppingcart_button).performClick();
        assertNotNull(open(nextStarted(main)).findViewById(R.id.id_btn_login));
        // She logs in again on the page the dialog opened; the next start of this version asks nothing of her, nor
        // shows again the news that the shop shows once (her first start showed it: the log out kept that record).
        logInOn(login, "0912345678", "tea12345");
        int from = server.log.size();
        shadowOf(main).clearNextStartedActivities();
        new java.util.ArrayList<>(ShadowDialog.getShownDialogs()).forEach(android.app.Dialog::dismiss);
        TorlaNixApp.getInstance().onCreate();
        startApp();
        waitFor(() -> requested(from, "getforcedlogoutversionlist") && requested(from, "GetAppAnnouncementList"));
        settle();
        assertNull(shownDialog(told));
        assertNull(shownDialog("New spring teas are in."));
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(main).getLoginType());
    }

    @Test
    public void serviceDescriptionFromTheSettings() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        sidebar(main, R.string.sidebar_item_settings);
        RecyclerView[] settings = new RecyclerView[1];
        waitFor(() -> (settings[0] = findList(main.findViewById(R.id.content_frame))) != null
                && settings[0].getChildCount() > 0);
        // The rows are built again as the server's answers come (push profile, referee): scrolled to the end until the row shows.
        waitFor(() -> {
            settings[0].scrollToPosition(settings[0].getAdapter().getItemCount() - 1);
            return withText(layout(main), main.getString(R.string.setting_service_announcement)) != null;
        });
        clickText(layout(main), main.getString(R.string.setting_service_announcement));
        Activity page = open(nextStarted(main));
        String shown = texts(page);
        screenshot(page, "member-login-04-service-description");
        assertTrue(drawnContrast(page, main.getString(R.string.service_description_receive_ref)) >= 450);
        assertTrue(shown, shown.contains(main.getString(R.string.sidebar_mall_service_intro) + "\n"
                + main.getString(R.string.service_description_head) + "\n"
                + main.getString(R.string.service_description_addtomember_head)));
        assertTrue(shown, shown.contains(main.getString(R.string.service_description_shoppingcart_head))
                && shown.contains(main.getString(R.string.service_description_receive_head))
                && shown.contains(main.getString(R.string.service_description_memberzone_head)));
        // Receiving the goods: the shop's web site.
        tap(page.getWindow().getDecorView(), main.getString(R.string.service_description_receive_ref));
        Activity site = open(nextStarted(page));
        WebView web = (WebView) site.findViewById(R.id.webview_wv);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://" + server.hostAndPort() + "/", shadowOf(web).getLastLoadedUrl());
    }

    /** Logged in through the sidebar, the member zone from the sidebar's card. */
    private static FragmentActivity openMemberZone() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        return memberZone(main);
    }

    /** The member zone from the sidebar's card. */
    private static FragmentActivity memberZone(FragmentActivity main) throws Exception {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        main.findViewById(R.id.sidebar_card_memberzone).performClick();
        waitFor(() -> content(main) instanceof MemberZoneFragment
                && withText(layout(main), main.getString(R.string.memberzone_memberdata)) != null);
        return main;
    }

    /** The verify step's code, then the new password set: the login page closes, logged in. */
    private static void codeThenNewPassword(FragmentActivity login, VerifyCodeFragment verify, String password) throws Exception {
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();
        LoginPasswordFragment setPassword = waitForScreen(login, LoginPasswordFragment.class);
        type(setPassword, R.id.id_et_passwd, password);
        setPassword.getView().findViewById(R.id.id_btn_finish).performClick();
        waitFor(login::isFinishing);
    }

    private static Fragment content(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A frame drawn as the device draws it, 20 ms on (the drawer's slide and the home's header move on). */
    private static Bitmap frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        layout(activity).draw(new Canvas(screen));
        return screen;
    }
}
