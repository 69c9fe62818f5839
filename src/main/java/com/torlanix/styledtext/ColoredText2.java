/*
 * Lays one foreground-colour span over the whole wrapped part; color is an ARGB int, e.g.
 * 0xFFFF0000 for opaque red.
 */
package com.torlanix.styledtext;

import android.text.style.ForegroundColorSpan;

/**
 * The wrapped part in a text colour.
 */
public final class ColoredText2 extends SpanText {

    private final int color;

    public ColoredText2(TextPart part, int color) {
        super(part);
        this.color = color;
    }

    @Override
    Object createSpan() {
        return new ForegroundColorSpan(color);
    }
}
