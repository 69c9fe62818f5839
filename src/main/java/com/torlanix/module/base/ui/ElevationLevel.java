/*
 * Maps each level to a dimension resource and applies it as elevation to a support ActionBar or to
 * a View. DontChange and null both leave the current elevation untouched. A null activity, a
 * missing ActionBar or a null view also returns without change.
 */
package com.torlanix.module.base.ui;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torlanix.module.base.R;

public enum ElevationLevel {
    DontChange(R.dimen.elevation_level_dont_change),
    LevelZero(R.dimen.elevation_level_0),
    LevelOne(R.dimen.elevation_level_1),;

    @DimenRes
    private int mLevel;

    ElevationLevel(@DimenRes int level) {
        mLevel = level;
    }

    /**
     * Unrounded pixel value of the dimension for the context's display metrics.
     */
    private float getElevationPx(@NonNull Context context) {
        return context.getResources().getDimension(mLevel);
    }

    /**
     * 將 Activity 的 ActionBar Elevation 設定成特定一個數值 <br>
     * 如果要將 {@link AppCompatActivity#getSupportActionBar()} 的陰影設定為某層(Level)： <br>
     * ElevationLevel.setActionBarElevation(this, ElevationLevel.LevelOne);<br>
     */
    public static void setActionBarElevation(AppCompatActivity activity, ElevationLevel level) {
        if (activity == null) {
            return;
        }

        if (activity.getSupportActionBar() == null) {
            return;
        }

        // Checked only after the ActionBar lookup; any one of these early returns leaves the
        // elevation as it was.
        if (level == null || level == DontChange) {
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();

        try {
            actionBar.setElevation(level.getElevationPx(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewElevation(View view, ElevationLevel level) {
        if (level == null || level == DontChange) {
            return;
        }

        if (view == null) {
            return;
        }

        // ViewCompat can be called on every API level; on versions without elevation support it
        // has no visible effect.
        ViewCompat.setElevation(view, level.getElevationPx(view.getContext()));
    }
}
