package com.jalderio.android.retry;

/**
 * <p>Used by {@link RetryController} to communicate with its client, the one who triggers retry.</p>
 * */
public interface RetryCallback {
    /**
     * <p>Called by {@link RetryController} when it needs to retry.</p>
     * */
    void retry();
}
