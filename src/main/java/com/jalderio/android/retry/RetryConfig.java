package com.jalderio.android.retry;

/**
 * Compile-time switch for the debug behaviour of {@link RetryController}.
 */
public final class RetryConfig {
    /**
     * Read once into RetryController.DEBUG when that class initialises, so later changes here have
     * no effect there.
     */
    static boolean enabled = false;
}
