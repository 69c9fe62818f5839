/*
 * Moves a toolbar and a tab strip in step with RecyclerView scrolling, then snaps them to shown or
 * hidden positions once scrolling stops. When the content scrolls up, the tabs slide first and the
 * toolbar joins once the tabs would pass its bottom. On the way down the tabs move alone while the
 * toolbar is fully shown. Both views are clamped to offsets set in the constructor, and
 * scrolledDistance, summed from every delta since the last reset, helps the idle snap choose
 * between hiding and revealing.
 */
package com.torlanix.category.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DualViewScrollListener extends ScrollToggleListener {

    private int toolbarHeight;
    private int tabsHeight;
    private int footerHeight;

    private View toolbar;
    private View tabs;

    /**
     * With toolbar 56 and tabs 48, the tabs may rise to -104, past the toolbar's own height, while
     * the toolbar stops at -56.
     */
    private int tabsOffset;
    private int toolbarOffset;

    /**
     * Grows with positive deltaY and shrinks with negative ones, with no clamp; only reset sets it
     * back to 0.
     */
    private int scrolledDistance = 0;

    public DualViewScrollListener(View toolbarView, int toolbarHeight,
                                  View tabsView, final int tabsHeight,
                                  int footerHeight) {

        this.toolbar = toolbarView;
        this.toolbarHeight = toolbarHeight;
        this.tabs = tabsView;
        this.tabsHeight = tabsHeight;
        this.footerHeight = footerHeight;

        this.tabsOffset = -(this.tabsHeight + this.toolbarHeight);
        this.toolbarOffset = -this.toolbarHeight;

    }

    @Override
    public final int getScrollRange() {
        // Sum of both view heights plus the footer height.
        return this.toolbarHeight + this.tabsHeight + this.footerHeight;
    }

    @Override
    public final void reset() {
        this.toolbar.setTranslationY(0);
        this.tabs.setTranslationY(0);
        this.scrolledDistance = 0;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {

        float tabsBottom = getViewBottom(tabs);
        float toolbarBottom = getViewBottom(toolbar);

        // Toolbar is gone
        if (deltaY > 0) {
            // Moves both once the tabs' bottom would go above the toolbar's bottom, so the toolbar
            // starts leaving as the tabs slide under it.
            if (tabsBottom - deltaY < toolbarBottom) { // snap toolbar bottom
                this.moveTabs(deltaY);
                this.moveToolbar(deltaY);
            } else {
                this.moveTabs(deltaY);
            }
        } else {
            // Toolbar will come back from translationY = -toolbarHeight
            if (this.toolbar.getTranslationY() == 0) {
                this.moveTabs(deltaY);
            } else if (this.toolbar.getTranslationY() != 0) {
                this.moveTabs(deltaY);
                this.moveToolbar(deltaY);
            }
        }

        this.scrolledDistance += deltaY;
    }

    private void moveTabs(int dy) {
        translateView(this.tabs, dy, this.tabsOffset);
    }

    private void moveToolbar(int dy) {
        translateView(this.toolbar, dy, this.toolbarOffset);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            // Animations are cancelled first so the positions read below are settled values, not
            // mid-animation ones.
            resetAnimations(tabs);
            resetAnimations(toolbar);

            float tabsBottom = getViewBottom(tabs);
            float toolbarBottom = getViewBottom(toolbar);

            // A toolbar bottom of exactly 0, as for a toolbar laid out at the top and pushed up by
            // its full height, skips snapping.
            if (toolbarBottom != 0) {
                if (toolbar.getTranslationY() == 0) {
                    // With tabs 48, tabs hidden by 24 or less come back. Otherwise they hide fully
                    // if at least 48 was scrolled; if not, the list scrolls by the tabs' overlap
                    // so that onScrolled finishes hiding them.
                    if (scrolledDistance == 0 || Math.abs((int)tabs.getTranslationY()) <= tabsHeight / 2) {

                        tabs.animate()
                                .translationY(0)
                                .setDuration(300)
                                .start();

                    } else if (scrolledDistance >= tabsHeight) {

                        tabs.animate()
                                .translationY(-tabsHeight)
                                .setDuration(300)
                                .start();

                    } else if (!isLastItemVisible(recyclerView)) {
                        recyclerView.smoothScrollBy(0, (int) (tabsBottom - toolbarBottom));
                    }
                } else {
                    // A toolbar hidden by a third of its height or less returns to 0, with the
                    // tabs tucked to -tabsHeight behind it.
                    if (Math.abs((int)toolbar.getTranslationY()) <= toolbarHeight / 3) {
                        toolbar.animate()
                                .translationY(0)
                                .setDuration(300)
                                .start();
                        tabs.animate()
                                .translationY(-tabsHeight)
                                .setDuration(300)
                                .start();

                    } else if (scrolledDistance >= (toolbarHeight + tabsHeight)) {

                        toolbar.animate()
                                .translationY(-toolbarHeight)
                                .setDuration(300)
                                .start();
                        tabs.animate()
                                .translationY(-(toolbarHeight + tabsHeight))
                                .setDuration(300)
                                .start();

                    } else if (!isLastItemVisible(recyclerView)) {
                        // Scrolls by the part of tabsHeight the toolbar translation has not
                        // covered; with tabs 48 and toolbar at -20 that is 28.
                        recyclerView.smoothScrollBy(0, (int) (tabsHeight + toolbar.getTranslationY()));
                    }
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            // Stop currently animating
            resetAnimations(tabs);
            // Cancelling here lets the user's drag move the views from where they are instead of
            // fighting a running snap.
            resetAnimations(toolbar);

        }
    }



}
