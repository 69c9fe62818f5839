/*
 * Holds retry settings and state for a RetryCallback client. When retryRunnable runs on handler it
 * calls the client's retry, and reset cancels any pending post and zeroes the attempt count but
 * leaves retrying unchanged.
 */
package com.jalderio.android.retry;

import android.os.Handler;

import com.jalderio.android.util.AppUtils;

/**
 * <p>Manage retry related operation for {@link RetryCallback} client.</p>
 * */
public class RetryController {
    protected static final String TAG = AppUtils.formatTag(RetryController.class.getSimpleName());
    public static final boolean DEBUG = RetryConfig.enabled;

    public boolean retrying = false;
    /**
     * When set, the client doubles the delay with every attempt.
     */
    public boolean exponential = false;
    public long delayMillis = 1000;
    public int retryCount = 0;
    public int maxRetries = 10;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so the controller must be
     * constructed on a thread that has one.
     */
    public Handler handler = new Handler();

    public final RetryCallback callback;

    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            callback.retry();
        }
    };

    public RetryController(RetryCallback callback) {
        this.callback = callback;
    }

    public final void reset() {
        handler.removeCallbacks(retryRunnable);
        retryCount = 0;
    }
}
