/*
 * On the container's first layout change, when its height is known, moves the panel and the footer
 * up out of sight by that height so the panel starts closed.
 */
package com.torlanix.togglepanel;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View sizing get known after layout, the measure the view for animation to place
 * at proper position.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    final SlidingPanel panel;

    public LayoutChangeListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onLayoutChange(
            final View v, final int left, final int top, final int right, final int bottom,
            final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Removed at once so later layouts do not push an open panel away again.
        this.panel.container.removeOnLayoutChangeListener(this);

        this.panel.container.setTranslationY(-this.panel.container.getHeight());
        this.panel.bottomPanel.setTranslationY(-this.panel.container.getHeight());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.panel.bottomPanel.getLayoutParams();
        // Height 300 gives bottomMargin -300, the value slideUp also sets on closing; the footer's
        // params must be RelativeLayout.LayoutParams or the cast throws.
        lp.bottomMargin = -this.panel.container.getHeight();
        this.panel.bottomPanel.setLayoutParams(lp);
    }
}
