/*
 * Makes the wrapped part tappable; each build creates a new ClickableSpan whose tap calls the
 * stored listener, and that platform span draws the text in the link colour, underlined.
 */
package com.torlanix.styledtext;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The wrapped part as a link; a tap tells the listener. The text view needs a link movement
 * method for taps to arrive.
 */
public final class ClickableText extends SpanText {

    public interface OnClickListener {
        void onClick();
    }

    private final OnClickListener listener;

    public ClickableText(TextPart part, OnClickListener listener) {
        super(part);
        this.listener = listener;
    }

    @Override
    Object createSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener leaves the text tappable, but a tap then does nothing.
                if (listener != null) {
                    listener.onClick();
                }
            }
        };
    }
}
