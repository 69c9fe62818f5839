/*
 * Footer entry of the reward point grid, holding the member's point count; it never has a gift and
 * never counts as reached.
 */
package com.torlanix.rewardpoint.item;

/**
 * Last row of the point grid: the member's points. Type 2 makes the adapter inflate the bottom
 * text row.
 */
public final class MemberPointItem implements RewardPointEntry {
    public int memberPoint;

    public MemberPointItem(int memberPoint) {
        this.memberPoint = memberPoint;
    }

    @Override
    public final boolean hasGift() {
        return false;
    }

    @Override
    public final boolean isReached() {
        return false;
    }

    @Override
    public final int getItemType() {
        // Must differ from the header's type 0.
        return 2;
    }
}
