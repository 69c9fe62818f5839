/*
 * Declares the analytics calls the app makes: screen views and events that carry an action plus an
 * optional label, category and numeric value, with initialize and release taking the application
 * Context around tracking.
 */
package com.torlanix.module.base.analytics;

import android.content.Context;

public interface AnalyticsTracker {

    /**
     * 追蹤某個頁面(screen)。
     */
    void trackScreen();

    /**
     * 追蹤一個 action 事件。
     */
    void trackEvent(String action);

    /**
     * 使用傳入進來的category來追蹤事件
     */
    void trackEventWithCategory(String action, String label, String category);

    /**
     * 追蹤一個 label 事件。
     */
    void trackEventWithLabel(String action, String label);

    void trackEventWithValue(String action, String label, String category, Long value);

    void initialize(Context applicationContext);

    void release(Context applicationContext);

}
