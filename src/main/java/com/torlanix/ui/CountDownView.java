/*
 * Shows a minutes-and-seconds countdown built from four FlipClockView digits and drives it from a
 * java.util.Timer. The timer's CountDownTask posts messages to a Handler. Each second the handler
 * either decrements startTime and flips the seconds-ones digit, or, once startTime is no longer
 * positive, stops the timer and runs the finished callback. Carries between digits run through
 * onCycleComplete: a finished seconds-ones cycle flips seconds-tens, which flips minute-ones,
 * which flips minute-tens. setStartTime redraws the digits directly, while start and stop create
 * and cancel the timer.
 */
package com.torlanix.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.coupon.CouponCallback;
import com.torlanix.ui.flipclock.FlipClockView;

import java.lang.ref.WeakReference;
import java.util.Timer;

public class CountDownView extends LinearLayout {
    private FlipClockView minuteTens;
    private FlipClockView minuteOnes;
    private FlipClockView secondTens;
    private FlipClockView secondOnes;

    private CouponCallback finishedCallback;

    /**
     * Remaining seconds; package-visible so that CountDownTask and the handler can read and change
     * it.
     */
    int startTime;
    private boolean countDown;

    /**
     * A cancelled Timer cannot schedule again, so stop discards it and start creates a new one
     * when it is null.
     */
    public Timer timer;
    CountDownHandler handler;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupClock(context);
    }

    public CountDownView(Context context) {
        super(context);

        setupClock(context);
    }

    private void setupClock(Context context) {
        // The handler must exist before any timer runs, since CountDownTask posts straight to it;
        // it is bound to the constructing thread's looper, so digit changes run there and not on
        // the timer thread.
        handler = new CountDownHandler(this);

        // Default start is 600 seconds, ten minutes; the digit setup below reads this value, and a
        // later setStartTime redraws the digits.
        this.setStartTime(600);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);

        ImageView leftDevideImageView = new ImageView(context);
        leftDevideImageView.setImageResource(AppResources.DrawableResource.icon_divider_2x);

        RelativeLayout leftRelativeLayout = new RelativeLayout(context);

        // Shared by both digit containers and all four digit views.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams leftRelativeLayout_ImageViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams rightRelativeLayout_LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        /*
         * 左邊倒數 [left]
         */
        leftRelativeLayout_ImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftRelativeLayout.setLayoutParams(leftRelativeLayout_ImageViewLayoutParams);

        RelativeLayout rightRelativeLayout = new RelativeLayout(context);
        rightRelativeLayout.setLayoutParams(rightRelativeLayout_LayoutParams);

        parms.gravity = Gravity.CENTER;

        LinearLayout leftLinearLayout = new LinearLayout(context);
        leftLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLinearLayout.setBackgroundResource(AppResources.DrawableResource.bg_fullbase_2x);
        leftLinearLayout.setLayoutParams(parms);

        LinearLayout rightLinearLayout = new LinearLayout(context);
        rightLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLinearLayout.setBackgroundResource(AppResources.DrawableResource.bg_fullbase_2x);
        rightLinearLayout.setLayoutParams(parms);

        minuteTens = new FlipClockView(context) {
            @Override
            public void onCycleComplete() {
            }
        };
        // Minute tens ranges from 0 to 5 and sits at the end of the carry chain, so its
        // onCycleComplete is empty.
        minuteTens.maxValue = 5;
        minuteTens.minValue = 0;
        minuteOnes = new FlipClockView(context) {
            @Override
            public void onCycleComplete() {
                minuteTens.flip();
            }
        };
        minuteOnes.maxValue = 9;
        minuteOnes.minValue = 0;

        minuteTens.setGravity(Gravity.CENTER);
        minuteOnes.setGravity(Gravity.CENTER);
        minuteTens.setLayoutParams(parms);
        minuteOnes.setLayoutParams(parms);
        leftLinearLayout.addView(minuteTens);
        leftLinearLayout.addView(minuteOnes);
        leftLinearLayout.setGravity(Gravity.CENTER);
        // A new LayoutParams is made for the divider so it does not share the instance already
        // given to leftRelativeLayout.
        leftRelativeLayout_ImageViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftRelativeLayout_ImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftDevideImageView.setLayoutParams(leftRelativeLayout_ImageViewLayoutParams);

        leftRelativeLayout.addView(leftLinearLayout);
        leftRelativeLayout.addView(leftDevideImageView);
        leftRelativeLayout.setGravity(Gravity.CENTER);

        // Children are added left to right: the minute block, then the gap image, then the second
        // block.
        addView(leftRelativeLayout);

        /*
         * 右邊倒數 [right]
         */

        secondTens = new FlipClockView(context) {
            @Override
            public void onCycleComplete() {
                minuteOnes.flip();
            }
        };

        ImageView gapImageView = new ImageView(context);
        gapImageView.setImageResource(AppResources.DrawableResource.num_mark_2x);

        addView(gapImageView);

        secondTens.maxValue = 5;
        secondTens.minValue = 0;

        secondOnes = new FlipClockView(context) {
            @Override
            public void onCycleComplete() {
                secondTens.flip();
            }
        };
        secondOnes.maxValue = 9;
        secondOnes.minValue = 0;
        ImageView rightDevideImageView = new ImageView(context);
        rightDevideImageView.setImageResource(AppResources.DrawableResource.icon_divider_2x);

        RelativeLayout.LayoutParams divideRightLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        divideRightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightDevideImageView.setLayoutParams(divideRightLayoutParams);

        secondTens.setLayoutParams(parms);
        secondOnes.setLayoutParams(parms);
        rightLinearLayout.addView(secondTens);
        rightLinearLayout.addView(secondOnes);
        rightLinearLayout.setGravity(Gravity.CENTER);
        rightRelativeLayout.addView(rightLinearLayout);
        rightRelativeLayout.addView(rightDevideImageView);
        rightRelativeLayout.setGravity(Gravity.CENTER);

        this.addView(rightRelativeLayout);

        showStartTime();

        if (timer == null) {
            timer = new Timer();
        }

        invalidate();
    }

    public void setCountDownFinishedCallback(CouponCallback finishedCallback) {
        this.finishedCallback = finishedCallback;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the view reachable
     * after it is discarded.
     */
    static final class CountDownHandler extends Handler {
        final private WeakReference<CountDownView> viewRef;

        public CountDownHandler(CountDownView countDown) {
            viewRef = new WeakReference<>(countDown);
        }

        @Override
        public void handleMessage(Message msg) {

            CountDownView countDown = viewRef.get();
            switch (msg.what) {

                case 0: {
                    // Each tick removes one second and flips only the lowest digit; carries into
                    // the higher digits come from the onCycleComplete overrides.
                    countDown.startTime--;

                    countDown.secondOnes.flip();

                    break;
                }
                case 1:
                    // Stop cancels the timer first so that no further runs are scheduled; the flag
                    // is then cleared and the callback runs if one is set.
                    countDown.stop();
                    countDown.setCountDown(false);
                    if (countDown.finishedCallback != null) {
                        countDown.finishedCallback.execute();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Starts counting down a second at a time from the start time. */
    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        setCountDown(true);
        // The first tick fires one second after start and then every second; calling start again
        // while running adds a second task to the same timer.
        timer.schedule(new CountDownTask(this), 1000, 1000);
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
        // secondOnes is the last digit created in setupClock, so a non-null value means all four
        // digits exist; during setupClock's early call this skips drawing.
        if (secondOnes != null) {
            showStartTime();
        }
    }

    private void showStartTime() {
        // Minutes are the whole minutes of startTime; for 600 this is 10, giving tens 1 and ones
        // 0.
        int oneNumber = startTime / 60;
        if (oneNumber < 10) {
            minuteTens.showNumber(0);
            minuteOnes.showNumber(oneNumber);

            minuteTens.setHook(false);
            minuteTens.setHook(false);
        } else {
            minuteTens.setHook(true);
            minuteOnes.setHook(true);

            minuteTens.showNumber((oneNumber % 60) / 10);
            minuteOnes.showNumber((oneNumber % 60) % 10);
        }

        // Seconds are taken modulo 60 for display, so 125 gives 5, shown as 0 and 5; values under
        // 10 are shown directly.
        int twoNumber = startTime;
        if (twoNumber < 10) {
            secondTens.showNumber(0);
            secondOnes.showNumber(twoNumber);

            secondTens.setHook(false);
            secondOnes.setHook(false);
        } else {
            secondTens.setHook(true);
            secondOnes.setHook(true);

            secondTens.showNumber((twoNumber % 60) / 10);
            secondOnes.showNumber((twoNumber % 60) % 10);

        }
    }

    /**
     * Synchronized setter for the running flag, which start sets to true and which stop and the
     * finish message set to false.
     */
    synchronized public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    final public void stop() {
        // The null check lets stop run when no timer exists, and nulling the field lets start
        // create a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.setCountDown(false);
    }
}
