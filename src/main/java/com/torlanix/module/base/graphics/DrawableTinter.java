/*
 * Wraps a drawable so it takes a tint list: the pressed color in pressed, active, selected or
 * checked states, and the normal color otherwise.
 */
package com.torlanix.module.base.graphics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableTinter {
    public final Drawable tint(Drawable sourceDrawable, int colorPressed, int colorNormal) {
        // Mutating the wrapped drawable keeps the tint from spreading to other drawables that
        // share its constant state.
        Drawable  drawable = DrawableCompat.wrap(sourceDrawable).mutate();

        // ColorStateList uses the first state set that matches, so order matters; the empty set
        // matches every state and must stay last.
        int[][] states = new int[][]{
                new int[]{
                        android.R.attr .state_pressed
                }
                , new int[]{
                android.R.attr.state_active
        }
                , new int[]{
                android.R.attr. state_selected
        }
                , new int[]{
                android.R.attr. state_checked
        }
                , new int[]{ }
        };

        int[] colors = new int[]{ colorPressed , colorPressed
                , colorPressed , colorPressed , colorNormal
        };

        ColorStateList colorStateList = new ColorStateList(states , colors);
        DrawableCompat.setTintList( drawable, colorStateList);
        return drawable;
    }
}
