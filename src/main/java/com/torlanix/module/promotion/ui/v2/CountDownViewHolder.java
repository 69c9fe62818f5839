/*
 * Looks up the six digit TextViews and three unit containers of one count-down layout once, in the
 * constructor, and keeps them. Two static helpers need no instance. getCountDownState turns a
 * remaining time into one of the CountDownState codes, and setTensDigit writes a single digit. The
 * visibility setters hide or show a whole unit, both digits together.
 */
package com.torlanix.module.promotion.ui.v2;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.promotion.ui.v2.viewholder.CountdownViewHolder;

/**
 * The digits of the promotion's end count-down: hours, minutes and seconds, each as a tens and a
 * ones text.
 */
public final class CountDownViewHolder {

    /**
     * Plain int codes rather than an enum. 0 means ended, and the others name the largest unit
     * still running.
     */
    public static final class CountDownState {
        public static final int STATE_ENDED = 0;
        public static final int STATE_DAYS = 1;
        public static final int STATE_HOURS = 2;
        public static final int STATE_HOURS_MINUTES_SECONDS = 3;
        public static final int STATE_MINUTES_SECONDS = 4;
        public static final int STATE_SECONDS = 5;
    }

    public final View countDownLayout;
    public final TextView hourTensText;
    public final TextView hourOnesText;
    public final TextView minuteTensText;
    public final TextView minuteOnesText;
    public final TextView secondTensText;
    public final TextView secondOnesText;
    private final View hourLayout;
    private final View minuteLayout;
    private final View secondLayout;

    public CountDownViewHolder(View itemView) {
        countDownLayout = itemView;
        // findViewById gives null for an id the layout lacks, so any of these fields can be null,
        // and the setters below would then throw NullPointerException.
        hourTensText = (TextView) itemView.findViewById(R.id.promote_count_down_hour_tens);
        hourOnesText = (TextView) itemView.findViewById(R.id.promote_count_down_hour_ones);
        minuteTensText = (TextView) itemView.findViewById(R.id.promote_count_down_minute_tens);
        minuteOnesText = (TextView) itemView.findViewById(R.id.promote_count_down_minute_ones);
        secondTensText = (TextView) itemView.findViewById(R.id.promote_count_down_second_tens);
        secondOnesText = (TextView) itemView.findViewById(R.id.promote_count_down_second_ones);
        hourLayout = itemView.findViewById(R.id.promote_count_down_hour);
        minuteLayout = itemView.findViewById(R.id.promote_count_down_minute);
        secondLayout = itemView.findViewById(R.id.promote_count_down_second);
    }

    /**
     * Ended once nothing is left; a day or more shows the dates; under a day the largest unit
     * left decides which digits run.
     */
    public static int getCountDownState(CountdownViewHolder.CountdownTime time) {
        // All four fields must be zero or below. A negative hour alongside a positive minute does
        // not count as ended.
        if (time.days <= 0 && time.hours <= 0 && time.minutes <= 0 && time.seconds <= 0) {
            return CountDownState.STATE_ENDED;
        } else if (time.days > 0) {
            return CountDownState.STATE_DAYS;
        } else if (time.hours > 0) {
            // 2 hours, 0 minutes and 0 seconds gives STATE_HOURS_MINUTES_SECONDS, not STATE_HOURS.
            return CountDownState.STATE_HOURS_MINUTES_SECONDS;
        } else if (time.minutes > 0) {
            return CountDownState.STATE_MINUTES_SECONDS;
        }
        // Reached only when days, hours and minutes are all zero or less but the first check
        // failed, so seconds is positive here; for example, 0:0:0:42.
        return CountDownState.STATE_SECONDS;
    }

    /** Shows the tens digit of the value, 0 to 9; 37 shows "3". */
    public static void setTensDigit(TextView textView, long value) {
        // Integer division drops the ones and % 10 keeps one digit, so 59 shows "5", 125 shows "2"
        // (the hundreds are lost), and -37 shows "-3", because Java's remainder keeps the sign.
        textView.setText(String.valueOf(value / 10L % 10L));
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the whole hour unit, tens and ones
     * together.
     */
    public void setHourVisibility(int visibility) {
        hourLayout.setVisibility(visibility);
    }

    public void setMinuteVisibility(int visibility) {
        minuteLayout.setVisibility(visibility);
    }

    public void setSecondVisibility(int visibility) {
        secondLayout.setVisibility(visibility);
    }
}
