package com.torlanix.module.login.facade;

/**
 * Forwards tracking calls to {@link #analytics} when it is set; times are returned in seconds.
 */
public class LoginTracker {

    public static volatile LoginTracker instance;

    public static LoginTracker getInstance() {
        // Double-checked lazy creation; the volatile field keeps another thread from seeing a
        // half-built instance, and the lock makes only one be created.
        if (instance == null) {
            synchronized (LoginTracker.class) {
                if (instance == null) {
                    instance = new LoginTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Left null until set from outside; while null every call below does nothing and the time
     * getters return 0.
     */
    public com.torlanix.module.login.core.LoginTracker analytics;

    /**
     * Starts the step timer that getStepSeconds reads.
     */
    public final void trackElapsedTime() {
        if (analytics != null) {
            analytics.trackStart();
        }
    }

    /**
     * Starts the timer of the whole login; the delegate keeps one start time for both.
     */
    public final void trackTotalTime() {
        if (analytics != null) {
            analytics.trackStart();
        }
    }

    public final void track(String screen) {
        if (analytics != null) {
            analytics.trackScreen(screen);
        }
    }

    public final void track(String category, String action, String label) {
        if (analytics != null) {
            analytics.trackEvent(category, action, label);
        }
    }

    public final void track(String category, String action, String label, Long value) {
        if (analytics != null) {
            analytics.trackTiming(category, action, label, value);
        }
    }

    /**
     * Divides the delegate's elapsed time by 1000 with integer division, so 1999 becomes 1.
     */
    public final long getElapsedSeconds() {
        if (analytics != null) {
            return analytics.getElapsedTime() / 1000;
        }
        return 0;
    }

    public final long getStepSeconds() {
        if (analytics != null) {
            return analytics.getEndTime() / 1000;
        }
        return 0;
    }

    /**
     * Reads the delegate's elapsed time, not its end time; for example 65432 becomes 65 seconds.
     */
    public final long getTotalSeconds() {
        if (analytics != null) {
            return analytics.getElapsedTime() / 1000;
        }
        return 0;
    }

}
