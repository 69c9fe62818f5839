/*
 * Holds the three button listeners of a rating dialog, which all write to one preferences editor
 * handed in by the caller. Rate and no-thanks both set the dontShowAgain flag, and later resets
 * launchCount to zero. Each listener applies its change before it dismisses the dialog, so the
 * choice is stored even if opening the store fails.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The buttons of the rate-the-app dialog; they share the rater's preference editor.
 */
public final class AppRater {

    /** Opens the app's store page and never asks again. */
    public static final class RateClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final SharedPreferences.Editor editor;

        public RateClickListener(Activity activity, SharedPreferences.Editor editor) {
            this.activity = activity;
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The flag is stored before the store opens, so a failure to start either store
            // activity still leaves the dialog silenced.
            editor.putBoolean("dontShowAgain", true).apply();
            // Uses the running app's own package, unlike AppPackages, which opens a shop's app by
            // its id.
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            dialog.dismiss();
        }
    }

    /** Asks again after another round of launches. */
    public static final class LaterClickListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;

        public LaterClickListener(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The caller's launch count starts over from zero.
            editor.putLong("launchCount", 0).apply();
            dialog.dismiss();
        }
    }

    public static final class NoThanksClickListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;

        public NoThanksClickListener(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Sets the same flag as the rate button but does not open the store.
            editor.putBoolean("dontShowAgain", true).apply();
            dialog.dismiss();
        }
    }
}
