// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry serves:
// the log and exception calls the app makes, written to the Android log instead of a crash server.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(int priority, String tag, String msg) {
        // Uses the fixed tag; Crashlytics logs under the caller's.
        Log.println(priority, TAG, tag + ": " + msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
