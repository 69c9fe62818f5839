package com.torlanix.module.base.screen;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** True while the screen waits for its data. */
    public boolean isLoading;
}
