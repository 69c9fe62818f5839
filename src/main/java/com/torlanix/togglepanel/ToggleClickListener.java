/*
 * Click handler for the check box: the box has already flipped itself, so this only slides the
 * panel, closing it if the container is shown and opening it otherwise, with the box and the
 * toggle button disabled until the slide ends.
 */
package com.torlanix.togglepanel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View interaction click callback to trigger the animation via the owner.
 */
public final class ToggleClickListener implements View.OnClickListener {

    final SlidingPanel panel;

    public ToggleClickListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(final View v) {
        // Nothing happens while the check box is hidden.
        if (this.panel.checkBox.getVisibility() == View.VISIBLE) {
            this.panel.checkBox.setEnabled(false);
            this.panel.toggleButton.setEnabled(false);

            if (this.panel.container.getVisibility() == View.VISIBLE) {
                this.panel.slideUp();
                this.panel.handleView.setVisibility(View.INVISIBLE);
                // Disarmed so PanelTouchListener ignores touches while the panel closes.
                this.panel.handleView.setIsHandle(false);
            } else {
                // Made visible first so the slide-in can be seen; it then moves from one container
                // height above, e.g. -300 for height 300, to 0.
                this.panel.container.setVisibility(View.VISIBLE);
                final ObjectAnimator anim1 = ObjectAnimator.ofFloat(
                        this.panel.container, "translationY",
                        -this.panel.container.getHeight(), 0);
                anim1.setDuration(395);

                final ObjectAnimator anim2 = ObjectAnimator.ofFloat(
                        this.panel.bottomPanel, "translationY",
                        -this.panel.container.getHeight(), 0);
                anim2.setDuration(400);

                final AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(anim1, anim2);
                animSet.start();

                // Re-enables the check box and the toggle button when both animations finish.
                animSet.addListener(new EnableOnAnimationEndListener(panel));
                this.panel.handleView.setVisibility(View.VISIBLE);
                this.panel.handleView.setIsHandle(true);
            }
        }
    }
}
