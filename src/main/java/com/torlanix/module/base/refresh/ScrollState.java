package com.torlanix.module.base.refresh;

/**
 * Holds the offset passed to the offset host while scrolling.
 */
public final class ScrollState
{
    /**
     * Set through setOffsetY and read on every list scroll.
     */
    int offset;
}
