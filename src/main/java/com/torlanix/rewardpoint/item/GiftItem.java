/*
 * Describes one numbered point circle: its number, whether the member has reached it, whether a
 * gift is set at it, and what a tap runs.
 */
package com.torlanix.rewardpoint.item;

import android.support.annotation.NonNull;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

public final class GiftItem implements RewardPointEntry {
    public int point;
    boolean hasGift;
    boolean isReached;
    public Runnable onClickAction;
    ArrayList<RewardPointGiftList> gifts;

    /**
     * The fragment passes null for the action and the gift list on plain circles, and the full
     * campaign gift list on gift circles.
     */
    public GiftItem(@NonNull int point,@NonNull boolean isReached, @NonNull boolean hasGift, Runnable onClickAction,ArrayList<RewardPointGiftList> gifts) {
        this.point = point;
        this.isReached = isReached;
        this.hasGift = hasGift;
        this.onClickAction = onClickAction;
        this.gifts = gifts;
    }

    @Override
    public final boolean hasGift() {
        return hasGift;
    }

    @Override
    public final boolean isReached() {
        return isReached;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
