package com.torlanix.module.coupon.ui.ticket;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

/**
 * AnimatorHelper holds an animator set and an object animator, and
 * configures object animators.
 *
 */

public final class AnimatorHelper {
	/**
	 * Package-private constructor. The fields are public and have no defaults.
	 */
	AnimatorHelper() {
	}

	public ObjectAnimator objectAnimator;
	public AnimatorSet animatorSet;

	/**
	 * Only sets the interpolator and the duration in milliseconds; it does not start the animator.
	 */
	public static void setupAnimator(ObjectAnimator objectAnimator, Interpolator interpolator, int duration) {
		objectAnimator.setInterpolator(interpolator);
		objectAnimator.setDuration(duration);
	}
}
