/*
 * Click handler for the whole action view: it flips the panel's check box itself, then, if the box
 * is shown, slides the panel closed or open, locking both controls until the slide ends and arming
 * the handle only while the panel is open.
 */
package com.torlanix.togglepanel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View interaction click callback to trigger the animation via the owner.
 */
public final class CheckClickListener implements View.OnClickListener {

    final SlidingPanel panel;

    public CheckClickListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(final View v) {
        // Toggled here because this listener sits on the surrounding view; a tap on the box itself
        // goes to ToggleClickListener.
        this.panel.checkBox.toggle();

        // A hidden check box still flips, but nothing slides.
        if (this.panel.checkBox.getVisibility() == View.VISIBLE) {
            // Disabled so another tap cannot start a second slide; slideUp's end listener or
            // EnableOnAnimationEndListener enables them again.
            this.panel.checkBox.setEnabled(false);
            this.panel.toggleButton.setEnabled(false);

            if (this.panel.container.getVisibility() == View.VISIBLE) {
                this.panel.slideUp();
                this.panel.handleView.setVisibility(View.INVISIBLE);
                this.panel.handleView.setIsHandle(false);
            } else {
                this.panel.container.setVisibility(View.VISIBLE);
                // Starts one container height above its place, e.g. height 300 runs from -300 to
                // 0, where LayoutChangeListener and slideUp leave it.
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

                animSet.addListener(new EnableOnAnimationEndListener(panel));
                this.panel.handleView.setVisibility(View.VISIBLE);
                this.panel.handleView.setIsHandle(true);
            }
        }
    }
}
