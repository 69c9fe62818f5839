/*
 * Holds the display values for a row showing a titled date range with a count, a highlight flag
 * and a click action, and reports view type 1.
 */
package com.torlanix.rewardpoint.item;

public final class DateRangeItem implements RewardPointItem {
    String startText;
    String endText;
    public String title;
    public String subtitle;
    public Runnable onClickAction;
    public int count;
    public boolean highlighted;

    /**
     * The click action comes before the start and end texts in the argument order.
     */
    public DateRangeItem(String title, String subtitle, int count, boolean highlighted, Runnable onClickAction , String startText, String endText) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.highlighted = highlighted;
        this.onClickAction = onClickAction;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
