/*
 * Shared helpers for scroll listeners that slide views along with a RecyclerView: clamped
 * translation, on-screen bottom, animation cancelling and an end-of-list check. Subclasses report
 * their scroll range and reset their views.
 */
package com.torlanix.category.b;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

public abstract class ScrollToggleListener extends RecyclerView.OnScrollListener {

    protected static void translateView(View v, int dy, int offset) {
        // Clamps to [offset, 0]. At -10 with dy 20 and offset -56 the view goes to -30; with dy 60
        // it stops at -56, and with dy -20 it stops at 0.
        float translationY = v.getTranslationY() - dy;
        if (translationY < offset) translationY = offset;
        else if (translationY > 0) translationY = 0;
        v.setTranslationY(translationY);
    }

    protected static float getViewBottom(View v) {
        return v.getBottom() + v.getTranslationY();
    }

    protected static void resetAnimations(View v) {
        Animation animation = v.getAnimation();
        if (animation != null) animation.cancel();
        v.clearAnimation();

        // ViewPropertyAnimator exists from API 14, so it is only cancelled there.
        boolean hasIcs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (hasIcs) v.animate().cancel();
    }

    protected static boolean isLastItemVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        View lastVisibleView = recyclerView.getChildAt(layoutManager.getChildCount() - 1);
        int lastVisiblePos = recyclerView.getChildPosition(lastVisibleView);

        // With no items, a NO_POSITION of -1 equals itemCount - 1 and passes this test, so the
        // next check catches it.
        if (lastVisiblePos != adapter.getItemCount() -1) {
            return false;
        }

        if (lastVisiblePos == RecyclerView.NO_POSITION) {
            return false;
        }

        // True only when the last adapter item is attached and its decorated bottom lies inside
        // the padded bottom edge.
        int bottomEdge = layoutManager.getDecoratedBottom(lastVisibleView);
        return bottomEdge <= recyclerView.getBottom() - recyclerView.getPaddingBottom();
    }

    public abstract int getScrollRange();

    public abstract void reset();

}
