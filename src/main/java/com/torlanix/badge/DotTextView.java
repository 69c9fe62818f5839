/*
 * A FrameLayout that pairs a text with a badge dot. init finds or makes the TextView and adds the
 * dot; the show and hide methods only toggle the dot's visibility.
 */
package com.torlanix.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text with a dot at its top end that marks something new (a notification tab, a sidebar
 * entry). The text is the layout's first TextView child, or one made here when it has none.
 */
public class DotTextView extends FrameLayout {

    private TextView textView;
    private View dot;

    public DotTextView(Context context) {
        super(context);
        // A view built in code has no children, so init always makes the centred TextView here.
        init();
    }

    public DotTextView(Context context, AttributeSet attrs) {
        // No init here: an inflated view has no children yet, so the lookup runs in
        // onFinishInflate once the XML children have been added.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // Only the first TextView child is used; any later ones are left as they are.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                textView = (TextView) getChildAt(i);
                break;
            }
        }
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // The dot is added after the text, so it is drawn on top of it.
        dot = BadgeDot.addTo(this);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        // Relies on init having run; textView is null until then.
        textView.setText(text);
    }

    public void showBadge() {
        dot.setVisibility(View.VISIBLE);
    }

    public void hideBadge() {
        dot.setVisibility(View.GONE);
    }
}
