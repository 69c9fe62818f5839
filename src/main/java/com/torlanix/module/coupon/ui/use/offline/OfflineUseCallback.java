package com.torlanix.module.coupon.ui.use.offline;

/**
 * What the offline-use view reports to its screen.
 */
public interface OfflineUseCallback {
    /**
     * The coupon could not be shown for use; the screen shows the message and closes.
     */
    void onUseFailed(String message);
}
