package com.torlanix.togglepanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Adapter for listening when animation ends then enable the click of the check box and toggle button.
 */
final class EnableOnAnimationEndListener extends AnimatorListenerAdapter {

    final SlidingPanel panel;

    EnableOnAnimationEndListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);


    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        // Skips re-enabling if either control was never assigned.
        if (this.panel.checkBox != null && this.panel.toggleButton != null) {
            this.panel.checkBox.setEnabled(true);
            this.panel.toggleButton.setEnabled(true);
        }
    }
}
