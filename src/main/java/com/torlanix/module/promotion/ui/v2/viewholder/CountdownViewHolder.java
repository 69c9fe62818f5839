/*
 * Shows how long a promotion has left, either as its start-to-end date range or as a digit
 * countdown. bind stores the promotion and calls refresh. refresh splits the time remaining until
 * the end date into days, hours, minutes and seconds, and asks CountDownViewHolder for a display
 * state. It then toggles the date text, the countdown block and each digit group to match. Through
 * CountdownRefreshable, refresh can be called again on its own to recompute the digits against the
 * current clock.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.base.date.DateFormatter;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.CountDownViewHolder;
import com.torlanix.module.promotion.ui.v2.PromoteAdapter.PromoteAdapterListener;
import com.torlanix.module.promotion.ui.v2.detail.PromotionDetailItem;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * A view holder that shows the countdown time of a promotion.
 */
public final class CountdownViewHolder extends PromotionViewHolder implements CountdownRefreshable {

    private final TextView timeText;
    private final View countDownRoot;
    /**
     * Wraps this row's countdown digit views; refresh sets their visibility and digit texts.
     */
    private final CountDownViewHolder countDownView;
    /**
     * Told through onTitleClick once the state is ended.
     */
    private PromoteAdapterListener refreshListener;
    /**
     * Set by bind and read by every refresh, so calling refresh before the first bind throws a
     * NullPointerException.
     */
    private PromotionV2Data promotion;

    public CountdownViewHolder(View itemView, PromoteAdapterListener refreshListener) {
        super(itemView);
        timeText = (TextView) itemView.findViewById(PromotionResources.id.promote_time_between);
        countDownRoot = itemView.findViewById(PromotionResources.id.promote_count_down_root);
        countDownView = new CountDownViewHolder(itemView);
        this.refreshListener = refreshListener;
    }

    @Override
    public final void bind(Object item, int position) {
        PromotionDetailItem item1 = (PromotionDetailItem) item;
        promotion = item1.detail.getData();
        refresh();
    }

    @Override
    public final void refresh() {
        Calendar now = Calendar.getInstance();
        // Milliseconds left until the end date; the value is negative once the end has passed.
        long timeDiffMillis = promotion.getEndDateTime().getTimeLong() - now.getTimeInMillis();
        // Each step takes the whole units of one size and subtracts them before the next. For
        // example, 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second. Past the end,
        // TimeUnit truncates toward zero, so every part is zero or negative.
        long timeDiffDays = TimeUnit.MILLISECONDS.toDays(timeDiffMillis);
        timeDiffMillis -= TimeUnit.DAYS.toMillis(timeDiffDays);
        long timeDiffHours = TimeUnit.MILLISECONDS.toHours(timeDiffMillis);
        timeDiffMillis -= TimeUnit.HOURS.toMillis(timeDiffHours);
        long timeDiffMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffMillis);
        timeDiffMillis -= TimeUnit.MINUTES.toMillis(timeDiffMinutes);
        long timeDiffSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffMillis);

        CountdownTime time = new CountdownTime(timeDiffDays, timeDiffHours, timeDiffMinutes, timeDiffSeconds);

        int state = CountDownViewHolder.getCountDownState(time);
        if (state == CountDownViewHolder.CountDownState.STATE_DAYS) {

            // In the days state, the full start-to-end range with minutes replaces the countdown.
            TorlanixDate mStartDate = promotion.getStartDateTime();
            TorlanixDate mEndDate = promotion.getEndDateTime();

            String dateText = new DateFormatter(mStartDate, mEndDate).withMinutes().toString();
            timeText.setText(dateText);
            timeText.setVisibility(View.VISIBLE);
            countDownRoot.setVisibility(View.GONE);
        } else if (state == CountDownViewHolder.CountDownState.STATE_ENDED) {

            // In the ended state, the listener is notified and the countdown is hidden; the date
            // text keeps whatever visibility it had.
            refreshListener.onTitleClick();
            countDownRoot.setVisibility(View.GONE);
        } else {

            timeText.setVisibility(View.GONE);
            countDownRoot.setVisibility(View.VISIBLE);

            int countDownState = CountDownViewHolder.getCountDownState(time);
            // All three groups are made visible first, and each case below hides the groups it
            // does not use. This way a holder whose previous refresh hid a group does not keep it
            // hidden in the new state.
            countDownView.setHourVisibility(View.VISIBLE);
            countDownView.setMinuteVisibility(View.VISIBLE);
            countDownView.setSecondVisibility(View.VISIBLE);
            // The cast requires the countdown layout's parameters to be RecyclerView.LayoutParams;
            // the height is reset to wrap its content.
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) countDownView.countDownLayout.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            countDownView.countDownLayout.setLayoutParams(layoutParams);

            long hours = time.hours;
            long minutes = time.minutes;
            long seconds = time.seconds;
            // Each digit pair is shown as a tens text and a ones text
            switch (countDownState) {
                case CountDownViewHolder.CountDownState.STATE_HOURS:
                    CountDownViewHolder.setTensDigit(countDownView.hourTensText, hours);
                    // The ones digit is the value modulo 10, so 23 hours shows 3; setTensDigit
                    // fills the tens text.
                    countDownView.hourOnesText.setText("" + hours % 10L);
                    countDownView.setMinuteVisibility(View.GONE);
                    countDownView.setSecondVisibility(View.GONE);
                    break;
                case CountDownViewHolder.CountDownState.STATE_HOURS_MINUTES_SECONDS:
                    CountDownViewHolder.setTensDigit(countDownView.hourTensText, hours);
                    countDownView.hourOnesText.setText("" + hours % 10L);
                    CountDownViewHolder.setTensDigit(countDownView.minuteTensText, minutes);
                    countDownView.minuteOnesText.setText("" + minutes % 10L);
                    CountDownViewHolder.setTensDigit(countDownView.secondTensText, seconds);
                    countDownView.secondOnesText.setText("" + seconds % 10L);
                    break;
                case CountDownViewHolder.CountDownState.STATE_MINUTES_SECONDS:
                    countDownView.setHourVisibility(View.GONE);
                    CountDownViewHolder.setTensDigit(countDownView.minuteTensText, minutes);
                    countDownView.minuteOnesText.setText("" + minutes % 10L);
                    CountDownViewHolder.setTensDigit(countDownView.secondTensText, seconds);
                    countDownView.secondOnesText.setText("" + seconds % 10L);
                    break;
                case CountDownViewHolder.CountDownState.STATE_SECONDS:
                    countDownView.setHourVisibility(View.GONE);
                    countDownView.setMinuteVisibility(View.GONE);
                    CountDownViewHolder.setTensDigit(countDownView.secondTensText, seconds);
                    countDownView.secondOnesText.setText("" + seconds % 10L);
                    break;
                // Any other state leaves the digit texts as they were, with all three groups
                // visible.
                default:
                    break;
            }
        }
    }

    /**
     * Holds the split remaining time that getCountDownState reads and that the digit cases use;
     * its fields are public and mutable.
     */
    public static final class CountdownTime {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;

        public CountdownTime(long days, long hours, long minutes, long seconds) {
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }
    }
}
