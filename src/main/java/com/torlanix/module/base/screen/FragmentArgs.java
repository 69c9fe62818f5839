/*
 * A fragment creates one instance, calls readArguments during setup and onResume each time it
 * shows, and forwards menu taps to onOptionsItemSelected. The static helpers fill default extras
 * before a fragment is opened. Missing extras leave the defaults in place: back-button mode and no
 * title.
 */
package com.torlanix.module.base.screen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

/**
 * A screen's arguments and its action bar set-up: the home button mode a fragment is opened with
 * travels in its arguments, and the helpers below apply titles and custom views to the action bar.
 */
public final class FragmentArgs {

    /**
     * Holds a HomeButtonMode constant's name; a name not in the enum makes readArguments throw
     * IllegalArgumentException from valueOf.
     */
    public static final String EXTRA_HOME_BUTTON_MODE = "com.torlanix.extra.homeButtonMode";
    public static final String EXTRA_TITLE = "com.torlanix.extra.title";
    public static final String EXTRA_STORE = "o2oStore";

    public enum HomeButtonMode {
        ShowAsHome, ShowAsBack
    }

    public enum Mode {
        /** Applies the arguments' home button mode. */
        Apply,
        /** Leaves the action bar's home button as the activity has set it. */
        KeepOriginal
    }

    /**
     * Used when the arguments carry no mode; it matches what addDefaultArguments writes.
     */
    public HomeButtonMode homeButtonMode = HomeButtonMode.ShowAsBack;
    public String title;
    public final Mode mode;

    public FragmentArgs() {
        this(Mode.Apply);
    }

    public FragmentArgs(Mode mode) {
        this.mode = mode;
    }

    /** Reads the home button mode and title the fragment was opened with. */
    public void readArguments(Bundle arguments, Fragment fragment) {
        // Without arguments the back-button default stays and there is no title.
        if (arguments == null) {
            return;
        }
        String modeName = arguments.getString(EXTRA_HOME_BUTTON_MODE);
        if (modeName != null) {
            homeButtonMode = HomeButtonMode.valueOf(modeName);
        }
        // Assigned even when absent, so a missing title sets title to null.
        title = arguments.getString(EXTRA_TITLE);
    }

    public void onResume(Fragment fragment, AppCompatActivity activity) {
        // Nothing is applied while the activity lacks a support action bar; the next onResume
        // tries again.
        if (activity == null || activity.getSupportActionBar() == null) {
            return;
        }
        if (mode == Mode.Apply) {
            // ShowAsBack shows the up arrow; ShowAsHome hides it.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(homeButtonMode == HomeButtonMode.ShowAsBack);
        }
        // A null title leaves whatever title the action bar already shows.
        if (title != null) {
            setTitle(title, activity);
        }
    }

    /** The home button goes back like the back key. */
    public boolean onOptionsItemSelected(MenuItem item, Activity activity) {
        // android.R.id.home is the up button's id; returning true marks the tap as handled.
        if (item.getItemId() == android.R.id.home && activity != null) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    public static void addDefaultArguments(Bundle bundle) {
        // Never overrides a mode the caller already put, so calling it twice changes nothing.
        if (!bundle.containsKey(EXTRA_HOME_BUTTON_MODE)) {
            bundle.putString(EXTRA_HOME_BUTTON_MODE, HomeButtonMode.ShowAsBack.name());
        }
    }

    /**
     * prepare and applyDefaults are aliases of addDefaultArguments.
     */
    public static void prepare(Bundle bundle) {
        addDefaultArguments(bundle);
    }

    public static void applyDefaults(Bundle bundle) {
        addDefaultArguments(bundle);
    }

    public static void putDefaultArguments(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        // A fragment without arguments gets a new bundle, so the default mode still reaches
        // readArguments; setArguments must come before the fragment's state is saved.
        if (bundle == null) {
            bundle = new Bundle();
        }
        addDefaultArguments(bundle);
        fragment.setArguments(bundle);
    }

    public static Bundle createBundle(Parcelable store) {
        Bundle bundle = new Bundle();
        // The store goes in under EXTRA_STORE, and the bundle also gets the default back-button
        // mode.
        bundle.putParcelable(EXTRA_STORE, store);
        addDefaultArguments(bundle);
        return bundle;
    }

    public static void setTitle(String title, Activity activity) {
        // Support activities use the support action bar and force the title visible again, undoing
        // ActionBarHelper.setLogoView's hidden title; other activities fall back to the window
        // title.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(title);
            }
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    /**
     * Like setTitle for a support activity, but it needs a non-null activity.
     */
    public static void setActionBarTitle(String title, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public static void setActionBarCustomView(View customView, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The title's visibility is left alone here, unlike ActionBarHelper.setLogoView, which
            // hides it.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customView);
        }
    }
}
