/*
 * A TextView that plays a scale bounce: styleIn grows it from zero with overshoots, and any other
 * style shrinks it to zero. The public fields are read only when setupAnimations builds the
 * AnimatorSet. bounce rebuilds the set before each start, so changes to duration, style,
 * interpolator or startDelay take effect on the next bounce.
 */
package com.torlanix.module.base.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class BounceTextView extends TextView {

    /**
     * These statics are copied into the instance fields at construction, so changing them later
     * affects only views created afterward.
     */
    public static int defaultDuration = 800;
    public static int shortDuration = 500;
    public static int styleIn = 0;
    public static int styleOut = 1;

    public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public int duration = defaultDuration;
    public int style = styleIn;
    public int startDelay = 0;

    private AnimatorSet animatorSet;

    public BounceTextView(Context context) {
        super(context);
        setupAnimations();
    }

    public BounceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimations();
    }

    public BounceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAnimations();
    }

    private void setupAnimations() {

        if (style == styleIn) {

            animatorSet = new AnimatorSet();

            // Alpha stays at 1 across every keyframe, so the text is fully opaque throughout.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f, 1f, 1f, 1f, 1f);
            // Scale overshoots to 1.3, dips to 0.7, rebounds to 1.15 and 0.9, then settles at 1.0
            // over the set's duration.
            ObjectAnimator grow1 = ObjectAnimator.ofFloat(this, "ScaleX", 0.0f, 1.3f, 0.7f, 1.15f, 0.9f, 1.0f);
            ObjectAnimator grow2 = ObjectAnimator.ofFloat(this, "ScaleY", 0.0f, 1.3f, 0.7f, 1.15f, 0.9f, 1.0f);

            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(interpolator);
            animatorSet.setStartDelay(startDelay);
            animatorSet.playTogether(fadeIn, grow1, grow2);

        } else {

            animatorSet = new AnimatorSet();

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
            ObjectAnimator shrink1 = ObjectAnimator.ofFloat(this, "ScaleX", 1.0f, 0.0f);
            ObjectAnimator shrink2 = ObjectAnimator.ofFloat(this, "ScaleY", 1.0f, 0.0f);

            animatorSet.setDuration(duration);
            animatorSet.setInterpolator(interpolator);
            animatorSet.setStartDelay(startDelay);
            animatorSet.playTogether(fadeOut, shrink1, shrink2);

        }

    }

    public final void bounce() {
        // A call made while the animation is running is ignored rather than restarting it.
        if (animatorSet.isRunning()) {
            return;
        }

        setupAnimations();
        animatorSet.start();
    }

}
