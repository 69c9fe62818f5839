package com.torlanix.module.base.refresh;

/**
 * Implemented by list fragments so a host can move their overlays and list with its own top
 * offset.
 */
public interface PullRefreshCallback
{
    /**
     * @param offset current pull offset
     * @param isUp pull direction flag
     */
    void updateProgress(float offset, boolean isUp);

    /**
     * Moves the overlay views by the given offset below the host's top offset.
     * @param offsetY
     */
    void setTopOffset(int offsetY);

    void setOffsetHost(OffsetHost offsetHost);
    /**
     * Re-applies the host's top offset to the list and the refresh indicator.
     */
    void reset();

    void setOffsetY(int offsetY);
}
