package com.torlanix.togglepanel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the handle view makes the components of the animation to toggle.
 */
public final class PanelTouchListener implements View.OnTouchListener {

    final SlidingPanel panel;

    public PanelTouchListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {

        // Closes only when the panel is open and the handle is armed. Disarming first turns
        // touches during the slide into no-ops; as with the click listeners, both controls stay
        // disabled until the slide ends.
        if (this.panel.container.getVisibility() == View.VISIBLE && this.panel.handleView.getIsHandle()) {
            this.panel.checkBox.toggle();
            this.panel.checkBox.setEnabled(false);
            this.panel.toggleButton.setEnabled(false);

            this.panel.handleView.setIsHandle(false);
            this.panel.slideUp();
            this.panel.handleView.setVisibility(View.GONE);
        }

        // Consumes every touch, so views under the handle never receive it.
        return true;
    }
}
