// Stand-in for Google Analytics' GoogleAnalytics (the served play-services-analytics 16.0.1 and
// 17.0.0 lack the classes that the app calls: they are in play-services-analytics-impl, which is
// not served; 8.4.0, which has them, needs Play services basement 8.4.0, whose internal classes the
// basement 17 that the rest uses no longer has): hands out trackers, keeps the dry-run and dispatch
// settings.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private boolean dryRun;
    private int localDispatchPeriod = 1800;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setDryRun(boolean dryRun) {
        // Here only the Tracker's log prefix depends on it.
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public void setLocalDispatchPeriod(int seconds) {
        // Never read; the real class dispatches queued hits at this period.
        localDispatchPeriod = seconds;
    }
}
