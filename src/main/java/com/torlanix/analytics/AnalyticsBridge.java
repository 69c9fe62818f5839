/*
 * Implements AnalyticsDelegate by forwarding each callback, arguments unchanged, to one static
 * method of AnalyticsTracker. The bridge keeps no state of its own.
 */
package com.torlanix.analytics;

import android.content.Context;

import com.torlanix.module.base.analytics.tracker.AnalyticsDelegate;

public final class AnalyticsBridge implements AnalyticsDelegate {
    @Override
    public void trackScreen() {
        // trackScreen takes no screen name and only clears the one held by AnalyticsTracker.
        AnalyticsTracker.clearScreenName();
    }

    @Override
    public void trackEvent(String screenName) {
        // The screen name given to trackEvent is passed on as a screen name, not as an event.
        AnalyticsTracker.trackScreenName(screenName);
    }

    @Override
    public void trackEventWithCategory(String category, String action, String label) {
        AnalyticsTracker.trackEvent(category, action, label);
    }

    @Override
    public void trackEventWithLabel(String category, String action) {
        AnalyticsTracker.trackCategoryEvent(category, action);
    }

    @Override
    public void trackEventWithValue(String category, String action, String label, Long value) {
        AnalyticsTracker.trackTiming(category, action, label, value);
    }

    @Override
    public void initialize(Context applicationContext) {
        // Both lifecycle calls pass the application context through: initialize goes to
        // trackRegisterFacebook and release to trackRegisterManual.
        AnalyticsTracker.trackRegisterFacebook(applicationContext);
    }

    @Override
    public void release(Context applicationContext) {
        AnalyticsTracker.trackRegisterManual(applicationContext);
    }
}
