/*
 * Contract for adapter rows: gift presence, reached state and the view type that picks the holder.
 */
package com.torlanix.rewardpoint.item;

public interface RewardPointEntry {
    boolean hasGift();
    boolean isReached();
    int getItemType();
}
