/*
 * Header entry of the reward point grid, holding the activity and exchange time ranges as display
 * strings.
 */
package com.torlanix.rewardpoint.item;

/**
 * Top row of the point grid: the activity's time range and the exchange time range. Type 0 makes
 * the adapter inflate the date range header and the fragment span it over all five columns.
 */
public final class ActivityTimeItem implements RewardPointEntry {
    public String activityTime;
    public String exchangeTime;

    public ActivityTimeItem(String activityTime, String exchangeTime) {
        this.activityTime = activityTime;
        this.exchangeTime = exchangeTime;
    }

    @Override
    public final boolean hasGift() {
        // Always false: the header carries no gift and no reached state.
        return false;
    }

    @Override
    public final boolean isReached() {
        return false;
    }

    @Override
    public final int getItemType() {
        // Must stay distinct from the other entries' types; MemberPointItem uses 2.
        return 0;
    }
}
