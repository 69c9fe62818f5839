/*
 * Routes every analytics call through one lazily created shared instance to a swappable delegate
 * tracker, so callers use getInstance() while the real tracker is plugged in by assigning
 * delegate.
 */
package com.torlanix.module.base.analytics;

import android.content.Context;

public class AnalyticsTrackerProxy implements AnalyticsTracker {

    private static volatile AnalyticsTrackerProxy INSTANCE;

    /**
     * Must be assigned before any tracking call; each method dereferences it directly, so a null
     * delegate makes every call throw NullPointerException.
     */
    public AnalyticsTracker delegate;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static AnalyticsTrackerProxy getInstance() {
        if (INSTANCE == null) {
            synchronized (AnalyticsTrackerProxy.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnalyticsTrackerProxy();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public final void trackScreen() {
        delegate.trackScreen();
    }

    @Override
    public final void trackEvent(String action) {
        delegate.trackEvent(action);
    }

    @Override
    public final void trackEventWithCategory(String category, String action, String label) {
        delegate.trackEventWithCategory(category, action, label);
    }

    @Override
    public final void trackEventWithLabel(String action, String label) {
        delegate.trackEventWithLabel(action, label);
    }

    @Override
    public final void trackEventWithValue(String category, String action, String label, Long value) {
        delegate.trackEventWithValue(category, action, label, value);
    }

    @Override
    public final void initialize(Context applicationContext) {
        delegate.initialize(applicationContext);
    }

    @Override
    public final void release(Context applicationContext) {
        delegate.release(applicationContext);
    }
}
