/*
 * Analytics for login screens: a start marker, screen views, events and timings, plus getters for
 * the start, end, elapsed and load times.
 */
package com.torlanix.module.login.core;

public interface LoginTracker {

    void trackStart();

    void trackScreen(String eventName);

    void trackEvent(String category, String eventName, String label);

    void trackTiming(String category, String variable, String label, Long value);

    long getStartTime();

    long getEndTime();

    long getElapsedTime();

    long getLoadTime();
}
