package com.torlanix.module.promotion.ui.v2.viewholder;

/**
 * An interface for countdown refresh
 */

public interface CountdownRefreshable {
    /**
     * Called again and again so the holder can redraw time-dependent text.
     */
    void refresh();
}
