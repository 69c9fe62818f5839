package com.torlanix.module.base.analytics.tracker;

import com.torlanix.module.base.analytics.AnalyticsTracker;

/**
 * The app side of the analytics proxy: the app hands its tracker to AnalyticsTrackerProxy.
 */
public interface AnalyticsDelegate extends AnalyticsTracker {
}
