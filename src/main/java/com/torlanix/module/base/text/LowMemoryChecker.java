/*
 * Compares the heap now in use with 80% of the most the VM may take.
 */
package com.torlanix.module.base.text;

/**
 * Tells whether the app's heap is nearly used up, so callers can drop extra screens.
 */
public final class LowMemoryChecker {

    public static boolean isLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        // For example, with a max of 256 MB this is true above 204.8 MB.
        return used > runtime.maxMemory() * 0.8;
    }
}
