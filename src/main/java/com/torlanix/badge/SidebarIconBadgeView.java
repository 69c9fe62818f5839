/*
 * An icon image with a badge dot, both made in code by init from either constructor.
 * setImageResource sets the icon, setIconTint tints whatever drawable is current, and
 * setBadgeVisibility toggles the dot. Because the tint is applied to the current drawable, it has
 * to be set after the image.
 */
package com.torlanix.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sidebar item's icon with a dot for unread content.
 */
public class SidebarIconBadgeView extends FrameLayout {

    private ImageView icon;
    private View dot;

    public SidebarIconBadgeView(Context context) {
        super(context);
        init();
    }

    public SidebarIconBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        icon = new ImageView(getContext());
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the icon, so the dot draws over it.
        dot = BadgeDot.addTo(this);
    }

    public void setImageResource(@DrawableRes int resId) {
        icon.setImageResource(resId);
    }

    /**
     * Tints the icon: the first colour while pressed or selected, the second otherwise.
     */
    public void setIconTint(int activeColor, int normalColor) {
        Drawable drawable = icon.getDrawable();
        // With no image set there is nothing to tint, so the call does nothing.
        if (drawable == null) {
            return;
        }
        // States are matched in order and the empty set matches any state, so it must come last. A
        // pressed or selected icon takes activeColor; every other state takes normalColor.
        ColorStateList tint = new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{activeColor, activeColor, normalColor});
        // mutate keeps the tint from reaching other drawables loaded from the same resource, and
        // wrap lets DrawableCompat apply the tint on older platforms.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(drawable, tint);
        // A later setImageResource replaces this tinted drawable, so the tint must be set again
        // after changing the icon.
        icon.setImageDrawable(drawable);
    }

    /**
     * @param visibility View.VISIBLE or View.GONE
     */
    public void setBadgeVisibility(int visibility) {
        dot.setVisibility(visibility);
    }
}
