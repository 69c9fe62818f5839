/*
 * Shrinks and fades pages as they move away from the centre, down to 90% scale and 30% opacity.
 * Pages more than one page away get those values directly.
 */
package com.torlanix.shopapp.theme.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        if (position < -1.0f || position > 1.0f) {
            view.setScaleX(0.9f);
            view.setAlpha(0.3f);
            view.setScaleY(0.9f);
        } else {
            // At position 0.05 the scale and the alpha are both 0.95. At 0.5 the scale is clamped
            // to 0.9 while the alpha is 0.5.
            float scaleFactor = Math.max(0.9f, 1.0f - Math.abs(position));
            view.setAlpha(Math.max(.3f, 1 - Math.abs(position)));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
