/*
 * Gives each login screen its host activity, shared access to the tracker, progress manager and
 * user helper singletons, and showFragment, which swaps screens inside the container this fragment
 * occupies.
 */
package com.torlanix.module.login.flow;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.module.base.retrofit.DisposableFragment;
import com.torlanix.module.login.facade.LoginProgressManager;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;

/**
 * Base of the login flow's screens: the host activity, the login helpers, and the step to the
 * next screen.
 */
public class BaseLoginFragment extends DisposableFragment {

    /**
     * Null until onAttach; set there because onAttach runs before onCreate, so subclasses can
     * already build presenters with it in onCreate.
     */
    protected FragmentActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    public static LoginTracker getTracker() {
        return LoginTracker.getInstance();
    }

    public final LoginProgressManager getProgressManager() {
        return LoginProgressManager.getInstance();
    }

    public final LoginUserHelper getUserHelper() {
        return LoginUserHelper.getInstance();
    }

    /**
     * A login screen as a LoginPageListener (the page LoginCompletion is built with): its two
     * actions show and hide the host's progress.
     */
    public void onPrimaryClick() {
        getProgressManager().show();
    }

    public void onSecondaryClick() {
        getProgressManager().hide();
    }

    /**
     * Replaces this screen by the next one in the same container; back returns here.
     */
    public final void showFragment(Fragment fragment) {
        // Uses this fragment's own container id, so the next screen takes its place;
        // commitAllowingStateLoss lets the swap run even after the activity saved its state, at
        // the price that such a swap may not survive a restore.
        getFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
