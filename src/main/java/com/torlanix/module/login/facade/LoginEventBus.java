package com.torlanix.module.login.facade;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Hands the end of a login flow and the login page's links on to the host.
 */
public class LoginEventBus {

    public static volatile LoginEventBus instance;

    public static LoginEventBus getInstance() {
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
     * The member is logged in: the login screen returns RESULT_OK to whoever opened it and closes.
     */
    public final void dispatch(Fragment fragment, Object source) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public interface Callback {
        void onMemberRights(String benefits);

        void onPrivacy();
    }
}
