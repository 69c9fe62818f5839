/*
 * Gives the wrapped part a fixed text size; the true flag makes sizeDp density-independent, so 16
 * is scaled by the screen's density instead of being read as pixels.
 */
package com.torlanix.styledtext;

/**
 * The wrapped part at a text size in dp.
 */
public final class AbsoluteSizeSpan extends SpanText {

    private final int sizeDp;

    public AbsoluteSizeSpan(TextPart part, int sizeDp) {
        super(part);
        this.sizeDp = sizeDp;
    }

    @Override
    Object createSpan() {
        return new android.text.style.AbsoluteSizeSpan(sizeDp, true);
    }
}
