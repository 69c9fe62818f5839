/*
 * Makes the oversea shipping error banner expand and collapse when tapped, animating the root
 * height between 40dp and 80dp. When expanded, the long description is shown and the short
 * description's top margin shrinks from 10dp to 4dp; collapse() restores the compact layout. The
 * expanded flag lives in the click listener and starts false, so the constructor calls collapse()
 * to make the view start in the state that default assumes.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

public final class OverseaErrorExpander {

    final int collapsedHeight;
    private final int collapsedTopMargin;
    final int expandedHeight;
    final int expandedTopMargin;
    final TextView longDesc;
    final TextView shortDesc;
    public final View root;
    private final Context context;

    public OverseaErrorExpander(View v) {
        root = v;
        context = v.getContext();

        // The four sizes are converted from dp to pixels once, using the current display metrics,
        // and every animation reuses them.
        collapsedTopMargin = DimensionUtils.dpToPx(10f,
                context.getResources().getDisplayMetrics());
        expandedTopMargin = DimensionUtils.dpToPx(4f,
                context.getResources().getDisplayMetrics());
        collapsedHeight = DimensionUtils.dpToPx(40f,
                context.getResources().getDisplayMetrics());
        expandedHeight = DimensionUtils.dpToPx(80f,
                context.getResources().getDisplayMetrics());

        shortDesc = (TextView) v.findViewById(ShoppingCartResources.IdRes2.oversea_error_short_desc);
        longDesc = (TextView) v.findViewById(ShoppingCartResources.IdRes2.oversea_error_long_desc);

        root.setOnClickListener(new View.OnClickListener() {
            boolean expanded;

            @Override
            public void onClick(View view) {

                // The flag flips as soon as the tap is handled rather than when the animation
                // ends, so each tap runs in the direction opposite to the previous tap.
                if (expanded) {
                    expanded = false;
                    ValueAnimator animator = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // Each frame writes the animated pixel height into the root's own
                            // layout params and requests a layout; the width is forced to
                            // MATCH_PARENT on every frame.
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                            root.requestLayout();
                        }
                    });

                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // collapse() pins the final height to 40dp, restores the 10dp margin
                            // and hides the long text, so the banner ends in the same layout it
                            // had at construction.
                            collapse();
                            longDesc.setVisibility(View.GONE);
                        }
                    });
                    animator.start();
                } else {
                    expanded = true;
                    ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                            root.requestLayout();
                        }
                    });

                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The height is set exactly to the expanded value at the end, and the
                            // long text only appears once the banner has reached full height.
                            root.getLayoutParams().height = expandedHeight;
                            root.requestLayout();

                            ViewGroup.MarginLayoutParams marginParams =
                                    (ViewGroup.MarginLayoutParams) shortDesc.getLayoutParams();
                            marginParams.topMargin = expandedTopMargin;

                            longDesc.setVisibility(View.VISIBLE);
                        }
                    });
                    animator.start();
                }
            }
        });

        collapse();
    }

    /**
     * Requires the root to already have layout params and the short description to sit in a parent
     * whose params are MarginLayoutParams; otherwise the dereference or the cast fails.
     */
    void collapse() {
        root.getLayoutParams().height = collapsedHeight;
        root.requestLayout();

        ViewGroup.MarginLayoutParams
                marginParams = (ViewGroup.MarginLayoutParams) shortDesc.getLayoutParams();
        marginParams.topMargin = collapsedTopMargin;
        longDesc.setVisibility(View.GONE);
    }
}
