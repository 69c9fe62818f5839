/*
 * Contract for list items that only report a view type.
 */
package com.torlanix.rewardpoint.item;

public interface RewardPointItem {
    int getItemType();
}
