/*
 * Slides a single view up as the list scrolls and back down as it returns, clamped between
 * -viewHeight and 0. When scrolling stops it shows the view again if half or less is hidden. It
 * hides the view fully once at least viewHeight has been scrolled. Otherwise it scrolls the list
 * by the view's visible part so that onScrolled pushes it off. With enabled false both callbacks
 * ignore events, and scrolledDistance stops changing.
 */
package com.torlanix.category.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SingleViewScrollListener extends ScrollToggleListener {

    private int viewHeight;
    private int footerHeight;

    private View targetView;
    private int scrolledDistance = 0;

    /**
     * Switching this off leaves the view where it is; only reset moves it back to 0.
     */
    public boolean enabled;

    public SingleViewScrollListener(View targetView, int colorHeight, int footerHeight) {
        this.targetView = targetView;
        this.viewHeight = colorHeight;
        this.footerHeight = footerHeight;
        this.enabled = true;
    }

    @Override
    public final int getScrollRange() {
        // Height of the view plus the footer height.
        return this.viewHeight + this.footerHeight;
    }

    @Override
    public final void reset() {
        this.targetView.setTranslationY(0);
        this.scrolledDistance = 0;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {

        if (this.enabled) {

            this.scrolledDistance += deltaY;

            if (this.enabled) {
                translateView(targetView, deltaY, -viewHeight);
            }

        }

    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (this.enabled) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (this.enabled) {

                    resetAnimations(targetView);

                    float ctrlBarBottom = getViewBottom(targetView);
                    // With viewHeight 48, a view at -20 is shown again, since 20 is within 24. At
                    // -30 it hides if at least 48 was scrolled; if not, the list scrolls by
                    // ctrlBarBottom.
                    if (ctrlBarBottom != 0) {
                        if (Math.abs((int) targetView.getTranslationY()) <= viewHeight / 2) {

                            if (this.enabled) {
                                targetView.animate()
                                        .translationY(0)
                                        .setDuration(300)
                                        .start();
                            }
                        } else if (scrolledDistance >= viewHeight) {

                            if (this.enabled) {
                                targetView.animate()
                                        .translationY(-viewHeight)
                                        .setDuration(300)
                                        .start();
                            }
                        } else if (!isLastItemVisible(recyclerView)) {
                            recyclerView.smoothScrollBy(0, (int) ctrlBarBottom);
                        }
                    }
                }
            }
        }
    }
}
