/*
 * A filler view that inflates a gap layout containing a label into itself, paints the body
 * background colour, and shows or hides the label. Every constructor funnels into applyAttributes,
 * so the view is complete whichever way it is created; the npgShowText attribute, which defaults
 * to true, picks the label's initial state.
 */
package com.torlanix.product.secondscreen.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;

public class ProductSecondScreenGapView extends FrameLayout {
    private boolean showText = true;
    private TextView label;

    public ProductSecondScreenGapView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public ProductSecondScreenGapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ProductSecondScreenGapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductSecondScreenGapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(attrs);
    }

    private void applyAttributes(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(
                AppResources.LayoutRes.layout_product_second_screen_gap, this, true);

        label = (TextView) findViewById(AppResources.IdResource.layout_second_gap_label);
        setBackgroundColor(getContext().getResources().getColor(AppResources.ColorRes.bg_body));

        // Without an attribute set, as with the code-only constructor, showText keeps its default
        // of true.
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                    AppResources.StyleableRes.NyProductGapView);
            showText = attributes.getBoolean(AppResources.StyleableRes.NyProductGapView_npgShowText, showText);
            // The TypedArray must be recycled after reading, since the framework pools them.
            attributes.recycle();
        }

        if (showText) {
            showLabel();
        } else {
            hideLabel();
        }
    }

    public final void showLabel() {
        label.setVisibility(VISIBLE);
    }

    public final void hideLabel() {
        // INVISIBLE keeps the label's space, so hiding it does not change the gap's height.
        label.setVisibility(INVISIBLE);
    }
}
