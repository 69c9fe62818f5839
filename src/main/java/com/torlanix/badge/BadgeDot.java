/*
 * Creates the badge dot view and adds it to the top end corner of a FrameLayout parent, hidden
 * until the caller shows it.
 */
package com.torlanix.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The small red dot the badge views show over their content.
 */
final class BadgeDot {

    private BadgeDot() {
    }

    static View addTo(FrameLayout parent) {
        Context context = parent.getContext();
        // 8 dp converted to pixels and truncated: at density 2.0 the dot is 16 px, at 1.5 it is 12
        // px.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.parseColor("#ff5533"));
        View dot = new View(context);
        dot.setBackground(oval);
        dot.setVisibility(View.GONE);
        // Added after the parent's current children, so the FrameLayout draws it over them. The
        // caller keeps the returned view to toggle its visibility.
        parent.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return dot;
    }
}
