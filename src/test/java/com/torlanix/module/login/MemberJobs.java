/*
 * Shared steps for tests that start at the login screen. openLogin reaches that screen either from
 * a fresh app start or from a main screen that is already open. It returns only once the login
 * button exists. The other helpers work on whichever fragment fills the screen's content frame.
 * enterPhone types into that fragment, presses login and hands back the next fragment through
 * waitForScreen, so callers pass it the activity that openLogin returned.
 */
package com.torlanix.module.login;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.torlanix.AppJob;
import com.torlanix.R;

/**
 * What the member part's jobs share beside the app's start: the login screen's steps.
 */
public abstract class MemberJobs extends AppJob {

    /** Welcome page, main screen, the sidebar's login button: the login screen. */
    protected static FragmentActivity openLogin() throws Exception {
        return openLogin(startApp());
    }

    /** The sidebar's login button on the main screen: the login screen. */
    protected static FragmentActivity openLogin(final Activity main) throws Exception {
        // The sidebar's login card may not be built yet when the main screen first shows, so the
        // click waits for it; clicking earlier would call performClick on a null view.
        waitFor(() -> main.findViewById(R.id.sidebar_card_login) != null);
        main.findViewById(R.id.sidebar_card_login).performClick();
        // The login screen comes from the intent the click started, and it is returned only once
        // its login button exists, so callers can press it at once.
        FragmentActivity login = (FragmentActivity) open(nextStarted(main));
        waitFor(() -> login.findViewById(R.id.id_btn_login) != null);
        return login;
    }

    protected static <T extends Fragment> T enterPhone(FragmentActivity login, String phone, Class<T> next) throws Exception {
        // The phone is typed only after the country-code field shows some text; while it is still
        // empty the wait keeps polling.
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(current(login), R.id.id_et_phone, phone);
        login.findViewById(R.id.id_btn_login).performClick();
        return waitForScreen(login, next);
    }

    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) throws Exception {
        // Both conditions are needed: a fragment can sit in the frame before its view is created,
        // and type() works on that view.
        waitFor(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return (T) current(activity);
    }

    protected static void type(Fragment screen, int inputId, String text) {
        type(screen.getView(), inputId, text);
    }
}
