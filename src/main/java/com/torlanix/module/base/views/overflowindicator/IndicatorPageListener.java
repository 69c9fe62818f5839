/*
 * Keeps the indicator dots of an OverflowIndicator in step with a ViewPager. Each page selection
 * is folded back to a real page index when the adapter is an ItemCounter, then applied to the
 * indicator's shared DotModel. The model's selected index moves and its sizes are swapped. With
 * more than five dots, a window of full-size dots is kept around the selection, with a medium dot,
 * a small dot and then zero-size dots fading out behind it. When that window shifts, the model's
 * listener gets the new scroll offset. Selections equal to the last handled position are ignored.
 */
package com.torlanix.module.base.views.overflowindicator;

import android.support.v4.view.ViewPager;

import com.torlanix.module.base.views.ItemCounter;

/**
 * A page listener which updates the indicator dots when a page is selected
 */
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    /**
     * Last handled real page index. It starts at 0 and changes only after a different selection
     * has been processed, so the direction test compares against it.
     */
    private int currentPosition;
    private OverflowIndicator indicator;

    public IndicatorPageListener(OverflowIndicator indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // An infinite adapter reports many virtual positions, and the modulo maps them onto its
        // real page count, e.g. 4 images and position 401 give 1.
        if (this.pager.getAdapter() instanceof ItemCounter) {
            position = position % (((ItemCounter) this.pager.getAdapter()).getPageIndex());
        }

        if (this.currentPosition != position) {
            boolean needsScroll = false;
            // Moving to a higher index runs the forward branch; a lower index runs the mirrored
            // backward branch below.
            if (this.currentPosition < position) {
                DotModel state = this.indicator.dots;
                if (DotModel.isValidIndex(position, state.dotSizes)) {
                    // With five dots or fewer all of them fit, so only the selection and its size
                    // swap are updated.
                    if (state.dotSizes.size() <= 5) {
                        int previous = state.selectedIndex;
                        state.selectedIndex = position;
                        state.swapSizes(state.selectedIndex, previous);
                    } else {
                        int previous = state.selectedIndex;
                        state.selectedIndex = position;
                        state.swapSizes(state.selectedIndex, previous);
                        // Shift the dots once the four dots before the selection are all full size
                        if (!DotModel.isFarApart(state.selectedIndex, previous)
                                && (state.selectedIndex <= 3
                                || state.dotSizes.get(state.selectedIndex - 1).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex - 2).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex - 3).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex - 4).intValue() != OverflowIndicator.dotSizeLarge)) {
                            // Reached when isFarApart reports false and either the selection is at
                            // index 3 or less or one of the four dots before it is not yet full
                            // size; the old selection simply returns to full size.
                            state.dotSizes.set(previous, OverflowIndicator.dotSizeLarge);
                        } else {
                            // Otherwise the window moves forward, e.g. with ten dots and the
                            // selection moving from 4 to 5, dots 4, 3 and 2 become large, 1 medium
                            // and 0 small, and no earlier dot is left to zero out.
                            state.dotSizes.set(state.selectedIndex - 1, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex - 2, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex - 3, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex - 4, OverflowIndicator.dotSizeMedium);
                            if (state.selectedIndex - 5 >= 0) {
                                state.dotSizes.set(state.selectedIndex - 5, OverflowIndicator.dotSizeSmall);
                                for (int index = state.selectedIndex - 6; index >= 0; index--) {
                                    state.dotSizes.set(index, OverflowIndicator.dotSizeZero);
                                }
                            }
                            // A shifted window means the visible dots may have to scroll.
                            needsScroll = true;
                        }
                        // The dot just after the selection is raised to at least small size so the
                        // next page stays visible; this relies on the size constants being ordered
                        // numerically.
                        if (DotModel.isValidIndex(state.selectedIndex + 1, state.dotSizes)
                                && state.dotSizes.get(state.selectedIndex + 1).intValue() < OverflowIndicator.dotSizeSmall) {
                            state.dotSizes.set(state.selectedIndex + 1, OverflowIndicator.dotSizeSmall);
                            needsScroll = true;
                        }
                        if (needsScroll) {
                            // Offset is the selection's position along the row in the units of
                            // dotWidth. Scrolling starts only once it passes totalWidth, and
                            // pendingIndex then stores the excess, e.g. index 8 with width 10 and
                            // spacing 6 gives 128, and a totalWidth of 100 scrolls to 28.
                            int offset = state.selectedIndex * (state.dotWidth + state.dotSpacing);
                            if (offset > state.totalWidth) {
                                state.pendingIndex = offset - state.totalWidth;
                                state.listener.onPositionChanged(state.pendingIndex);
                            }
                        }
                    }
                }
                // Runs even when isValidIndex rejected the position and the model was left
                // unchanged.
                this.indicator.animateSizes();
            } else {
                DotModel state = this.indicator.dots;
                if (DotModel.isValidIndex(position, state.dotSizes)) {
                    if (state.dotSizes.size() <= 5) {
                        int previous = state.selectedIndex;
                        state.selectedIndex = position;
                        state.swapSizes(state.selectedIndex, previous);
                    } else {
                        int previous = state.selectedIndex;
                        state.selectedIndex = position;
                        state.swapSizes(state.selectedIndex, previous);
                        // Shift the dots once the four dots after the selection are all full size
                        if (!DotModel.isFarApart(state.selectedIndex, previous)
                                && (state.selectedIndex >= state.dotSizes.size() - 4
                                || state.dotSizes.get(state.selectedIndex + 1).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex + 2).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex + 3).intValue() != OverflowIndicator.dotSizeLarge
                                || state.dotSizes.get(state.selectedIndex + 4).intValue() != OverflowIndicator.dotSizeLarge)) {
                            // Mirrors the forward case: the selection lies within the last four
                            // dots, or one of the four dots after it is not full size, so the
                            // previous dot returns to full size without a shift.
                            state.dotSizes.set(previous, OverflowIndicator.dotSizeLarge);
                        } else {
                            // The window moves backward, e.g. with ten dots and the selection
                            // moving from 3 to 2, dots 3, 4 and 5 become large, 6 medium, 7 small,
                            // and 8 and 9 zero size.
                            state.dotSizes.set(state.selectedIndex + 1, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex + 2, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex + 3, OverflowIndicator.dotSizeLarge);
                            state.dotSizes.set(state.selectedIndex + 4, OverflowIndicator.dotSizeMedium);
                            if (DotModel.isValidIndex(state.selectedIndex + 5, state.dotSizes)) {
                                state.dotSizes.set(state.selectedIndex + 5, OverflowIndicator.dotSizeSmall);
                                for (int index = state.selectedIndex + 6; index < state.dotSizes.size(); index++) {
                                    state.dotSizes.set(index, OverflowIndicator.dotSizeZero);
                                }
                            }
                            needsScroll = true;
                        }
                        // Counterpart of the forward branch: the dot before the selection is
                        // raised to at least small size.
                        if (DotModel.isValidIndex(state.selectedIndex - 1, state.dotSizes)
                                && state.dotSizes.get(state.selectedIndex - 1).intValue() < OverflowIndicator.dotSizeSmall) {
                            state.dotSizes.set(state.selectedIndex - 1, OverflowIndicator.dotSizeSmall);
                            needsScroll = true;
                        }
                        if (needsScroll) {
                            // Going backward only lowers pendingIndex, and only when the selection
                            // lies before the current offset, e.g. index 1 with width 10 and
                            // spacing 6 gives 16, which replaces a pending 28.
                            int offset = state.selectedIndex * (state.dotWidth + state.dotSpacing);
                            if (offset < state.pendingIndex) {
                                state.pendingIndex = offset;
                                state.listener.onPositionChanged(state.pendingIndex);
                            }
                        }
                    }
                }
                this.indicator.animateSizes();
            }
            // Stored as the reduced index, so the next comparison works in the same range.
            this.currentPosition = position;
        }
    }
}
