/*
 * A card row showing a coupon's rule, discount limit and end time, which also acts as a countdown
 * listener. The holder fills the public fields and registers countdownListener with
 * countdownManager. Each onTick then rewrites the end-time text, and unregisters once the end time
 * has passed. setCountdownManager must be called before the holder binds, because bind uses the
 * manager in both of its branches.
 */
package com.torlanix.module.coupon.ui.use.online.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.countdown.CountdownListener;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.util.CountdownFormatter;

import java.lang.ref.WeakReference;

public final class CouponInformationItemView extends ConstraintLayout
        implements CountdownListener {

    public TextView ruleText;
    public TextView limitText;
    public TextView endTimeText;
    public long endTime;
    public CountdownManager countdownManager;
    /**
     * One WeakReference is created per view, so register and unregister receive the same object,
     * and the manager reaches this view only weakly through it.
     */
    public WeakReference<CountdownListener> countdownListener;

    public CouponInformationItemView(Context context) {
        super(context);

        inflate(context,
                CouponResourceIds.CouponLayoutIds.coupon_online_use_item_information,
                this);

        ruleText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_information_rule);
        limitText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_information_limit);
        endTimeText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_information_endtime);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        MarginLayoutParams layoutParams = new MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Start and end margins of 39.5dp and 2.5dp, converted to pixels with this display's
        // metrics.
        layoutParams.setMargins(DimensionUtils.dpToPx(39.5F, displayMetrics),
                0,
                DimensionUtils.dpToPx(2.5F, displayMetrics),
                0);

        setLayoutParams(layoutParams);
        // Adds 10dp of space below the content, inside the background.
        setPadding(0, 0, 0,
                DimensionUtils.dpToPx(10.0F, displayMetrics));
        setBackground(getResources().getDrawable(
                CouponResourceIds.CouponDrawableIds.bg_coupon_online_use_information));

        countdownListener = new WeakReference<CountdownListener>(this);
    }

    @Override
    public void onTick(long millisTime) {
        // millisTime is the time the manager passes in; the countdown is computed from it up to
        // endTime.
        CountdownFormatter formatter = new CountdownFormatter();
        String status = formatter.format(endTime, millisTime);
        String s = getContext().getString(
                CouponResourceIds.CouponStringIds.coupon_online_use_info_countdown,
                status);
        endTimeText.setText(s);
        // The tick that finds the end time already passed still writes its text, then stops
        // further updates for this view.
        if (endTime < millisTime) {
            countdownManager.unregister(countdownListener);
        }
    }

    public void setCountdownManager(CountdownManager countdownManager) {
        this.countdownManager = countdownManager;
    }
}
