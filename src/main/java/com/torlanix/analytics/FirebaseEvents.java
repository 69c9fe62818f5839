/*
 * Sends analytics to Firebase and gets the FirebaseAnalytics instance for the app context on every
 * call. Generic events carry category, action and label under the name "event". Screen views carry
 * a screen name and a title under "screenView".
 */
package com.torlanix.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlanix.TorlaNixApp;

public final class FirebaseEvents {

    public static void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        params.putString("label", label);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(TorlaNixApp.getAppContext());
        firebaseAnalytics.logEvent("event", params);
    }

    public static void logScreenView(String screenCategory,
                                     String screenCategory2,
                                     String screenLabel2) {
        // Without a screen category nothing is logged; the other two arguments may be null.
        if (screenCategory == null) {
            return;
        }

        Bundle params = new Bundle();
        // This is plain concatenation, so ("Cart", null) gives the title "Cart/null".
        params.putString("title", screenCategory2 + "/" + screenLabel2);
        params.putString("screenName", screenCategory);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(TorlaNixApp.getAppContext());
        firebaseAnalytics.logEvent("screenView", params);
    }
}
