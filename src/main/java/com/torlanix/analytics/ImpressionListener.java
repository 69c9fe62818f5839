/*
 * Takes the bound item as a plain Object, so an implementation has to check the item's type before
 * using it.
 */
package com.torlanix.analytics;

/**
 * Told of each list item as it is bound, so its impression can be tracked.
 */
public interface ImpressionListener {

    void trackItem(Object item, int position);
}
