/*
 * A plain holder: the activity is fixed at construction, while fragment, container id and
 * back-stack flag start as null, 0 and false until set.
 */
package com.torlanix.module.base.screen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * What to show in an activity's content frame: the fragment and the frame's id.
 */
public final class ScreenConfigBuilder {

    public final FragmentActivity activity;
    public Fragment fragment;
    public int containerId;
    public boolean addToBackStack;

    public ScreenConfigBuilder(FragmentActivity activity) {
        this.activity = activity;
    }
}
