/*
 * Chooses its span by constructor: without a colour the part is bold, and with one it takes that
 * foreground colour.
 */
package com.torlanix.styledtext;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * The wrapped part in bold, or in the given text colour.
 */
public final class ColoredText extends SpanText {

    /**
     * Boxed so that null can mean no colour was given; e.g. ColoredText(p, Color.RED) gives a red
     * span, while ColoredText(p) gives a bold one.
     */
    private final Integer color;

    public ColoredText(TextPart part) {
        super(part);
        this.color = null;
    }

    public ColoredText(TextPart part, int color) {
        super(part);
        this.color = color;
    }

    @Override
    Object createSpan() {
        return color == null ? new StyleSpan(Typeface.BOLD) : new ForegroundColorSpan(color);
    }
}
