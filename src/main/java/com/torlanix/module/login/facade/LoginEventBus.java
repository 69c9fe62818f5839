/*
 * Holds one process-wide instance through which a finished login closes the login activity, plus
 * the host's callback for the page's links. getInstance creates the instance lazily; dispatch
 * reads the target page from the activity's intent extras, opens it, then reports RESULT_OK and
 * finishes.
 */
package com.torlanix.module.login.facade;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider;
import com.torlanix.webutil.AppNavigator;

/**
 * Hands the end of a login flow and the login page's links on to the host.
 */
public class LoginEventBus {

    /**
     * Volatile so that the unlocked first check in getInstance never sees a half-built object.
     */
    public static volatile LoginEventBus instance;

    public static LoginEventBus getInstance() {
        // Checked once without the lock and again inside it, so two threads racing here still
        // create only one instance.
        if (instance == null) {
            synchronized (LoginEventBus.class) {
                if (instance == null) {
                    instance = new LoginEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * The host's handler for the member-rights and privacy links; null until a host sets it.
     */
    public Callback callback;

    /**
     * The member is logged in: the login screen opens the page it was opened for (its real scheme,
     * else its real fragment with its argument), returns RESULT_OK to whoever opened it and closes.
     * A login ends both in its last step and in the login page's presenter: the page opens once.
     */
    public final void dispatch(Fragment fragment, Object source) {
        Activity activity = fragment.getActivity();
        // A null activity or one already finishing ends the call with no navigation and no result;
        // because this method itself finishes the activity, a second dispatch for the same login
        // does nothing, which is how the page opens only once.
        if (activity != null && !activity.isFinishing()) {
            LoginPageArgumentProvider argument = new LoginPageArgumentProvider(activity.getIntent().getExtras());
            String realScheme = argument.bundle.getString("com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealScheme");
            String realFragment = argument.bundle.getString("com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealFragment");
            // A non-empty scheme wins: with both scheme and fragment set, only the scheme opens;
            // with an empty scheme and a fragment set, the fragment opens; with both null nothing
            // opens, yet the activity still returns RESULT_OK.
            if (realScheme != null && !realScheme.isEmpty()) {
                NavigatorHelper.openScheme(activity, realScheme);
            } else if (realFragment != null) {
                AppNavigator.openRedirect(activity, realFragment, argument.bundle.getBundle(
                        "com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealArgument"), false);
            }
            // Set before finish so the opener receives RESULT_OK whichever branch ran.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public interface Callback {
        void onMemberRights(String benefits);

        void onPrivacy();
    }
}
