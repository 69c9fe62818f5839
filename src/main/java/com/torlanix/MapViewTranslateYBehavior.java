/*
 * A CoordinatorLayout behavior that depends on any snackbar and keeps the attached view shifted up
 * by the visible part of that snackbar.
 */
package com.torlanix;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Moves the map's buttons up while a snackbar shows at the bottom, and back down after it.
 */
public final class MapViewTranslateYBehavior extends CoordinatorLayout.Behavior<View> {

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 144px snackbar sliding in with translationY 144 gives min(0, 0) = 0, and
        // fully shown at translationY 0 it gives -144, lifting the child by 144px. The min keeps
        // the child from ever moving down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(0);
    }
}
