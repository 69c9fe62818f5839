/*
 * Builds its three children in code, stacked vertically as title, full-width bar and value text,
 * then fills them through setTitle and setProgress. The bar's range is 0 to 100, so setProgress
 * turns the reached amount into a percent.
 */
package com.torlanix.memberzone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One condition of a member level: its title, how much of it is reached, and the bar.
 */
public class MemberLevelRateView extends LinearLayout {

    private final TextView titleView;
    private final TextView valueView;
    private final ProgressBar progressBar;

    public MemberLevelRateView(Context context) {
        this(context, null);
    }

    public MemberLevelRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        valueView = new TextView(context);
        // The horizontal style attribute gives a determinate bar instead of the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(titleView);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(valueView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * @param current the amount reached; null counts as 0
     * @param target  the amount the condition asks for
     */
    public void setProgress(Double current, double target) {
        double reached = current == null ? 0.0 : current;
        // A target of zero or less shows a full bar. Otherwise the percent is truncated and
        // capped: 45 of 60 gives 75, and 90 of 60 gives 100.
        int percent = target <= 0 ? 100 : (int) Math.min(100, reached * 100 / target);
        progressBar.setProgress(percent);
        // Both numbers are rounded to whole units; the US locale keeps the formatting the same
        // whatever the device language.
        valueView.setText(String.format(java.util.Locale.US, "%.0f / %.0f", reached, target));
    }
}
