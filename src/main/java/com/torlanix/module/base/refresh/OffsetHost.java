package com.torlanix.module.base.refresh;

/**
 * The side that owns the top offset and reacts to list scrolling.
 */
public interface OffsetHost
{
    /**
     * Returns the top offset applied to the list and its overlay views.
     */
    int getScrollOffset();

    /**
     * offset is the value last set through setOffsetY; offsetDelta is the vertical scroll delta.
     */
    void applyScroll(int offset, int offsetDelta);
}
