/*
 * Lets a child fragment ask its parent to reload reward data.
 */
package com.torlanix.rewardpoint.ui;

public interface RewardPointRefreshListener {
    void requestRefresh();
}
