/*
 * Plays the taken-state entrance animation when the animation it listens to ends. onAnimationEnd
 * first switches the AvailableCouponView to its taken layout through setTakenState. It then slides
 * the taken label and the newly shown time views up 40 px while fading them in, all together over
 * 300 ms. The resulting set is stored in the view's AnimatorHelper.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * Listener for Countdown Animator
 */
public final class CountdownAnimatorListener extends AnimatorListenerAdapter {

    final AvailableCouponView view;

    /**
     * constructor with {@link AvailableCouponView} mapping
     */
    public CountdownAnimatorListener(AvailableCouponView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AvailableCouponView view = this.view;

        // Uses the same one-day rule as setTakenState, so the animated views are exactly the ones
        // it has just made visible.
        boolean use1Day = AvailableCouponView.isUseWithinDay(view.coupon);

        view.setTakenState(use1Day);

        AnimatorHelper animatorHelper = view.animators;
        TextView countdown = view.countdown;
        TextView countdownTitle = view.countdownTitle;
        TextView endTime = view.endTime;
        TextView takenLabel = view.takenLabel;

        // Both holders are shared by every animator below: each target starts 40 px below its
        // place at zero opacity and ends in place, fully opaque.
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 40f, 0f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(takenLabel, translateY, alpha);
        AnimatorHelper.setupAnimator(objectAnimator, new DecelerateInterpolator(), 300);

        // In the one-day case the countdown title and value are animated, otherwise the end-time
        // text; the taken label is animated in both cases.
        if (use1Day) {
            ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(countdown, translateY, alpha);
            ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(countdownTitle, translateY, alpha);

            AnimatorHelper.setupAnimator(oa1, new DecelerateInterpolator(), 300);
            AnimatorHelper.setupAnimator(oa2, new DecelerateInterpolator(), 300);

            animatorHelper.animatorSet = new AnimatorSet();
            animatorHelper.animatorSet.playTogether(oa1, oa2, objectAnimator);
            animatorHelper.animatorSet.start();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(endTime, translateY, alpha);

            AnimatorHelper.setupAnimator(oa, new DecelerateInterpolator(), 300);

            animatorHelper.animatorSet = new AnimatorSet();
            animatorHelper.animatorSet.playTogether(oa, objectAnimator);
            animatorHelper.animatorSet.start();
        }
    }
}
