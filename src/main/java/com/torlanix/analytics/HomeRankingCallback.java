/*
 * Same shape as ImpressionListener: an untyped item and its list position, delivered through
 * onBind.
 */
package com.torlanix.analytics;

/**
 * Told of each list item as it is bound, so its impression can be tracked.
 */
public interface HomeRankingCallback {

    void onBind(Object item, int position);
}
